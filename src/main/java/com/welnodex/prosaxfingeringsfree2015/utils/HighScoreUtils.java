package com.welnodex.prosaxfingeringsfree2015.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.welnodex.prosaxfingeringsfree2015.objects.HighScore;

import java.io.IOException;

/**
 * Provides a class to store the retrieval code for the high scores.
 */
public class HighScoreUtils {

    //Retrieves the saved highscore, creating the file with a score of zero if it does not exist.
    public static int getHighScore(String file){
        // A newly created file always yields 0. Only a file that already existed is parsed.
        int highScoreSaved = 0;

        //Setup
        Json json = new Json();
        HighScore hs;

        //check if a file has already been created:
        if(!Gdx.files.local(file).file().exists()){

            //Create a file:
            try {
                // If creation fails, the trace is printed and writeString below still attempts the
                // write.
                Gdx.files.local(file).file().createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }

            //As this is a new file- the highScore shall be zero
            hs = new HighScore();
            hs.setHighScore(0);

            //Write score:
            String scoreOutput = json.toJson(hs, HighScore.class);
            // Passing false overwrites any earlier contents instead of appending.
            Gdx.files.local(file).writeString(scoreOutput, false);
        }

        //If a file exists
        else {
            if (Gdx.files.local(file).file().exists()) {
                //Retrieve the number saved:
                String load = Gdx.files.local(file).readString();
                // An empty or malformed file is not caught here, so the error surfaces to the
                // caller.
                hs = json.fromJson(HighScore.class, load);
                highScoreSaved = hs.getHighScore();
            }
        }

        return highScoreSaved;
    }

}
