package com.welnodex.prosaxfingeringsfree2015.utils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Axis-aligned overlap tests built from actor x, y, width and height. Rotation and scale are never
 * considered.
 */
public class CheckCollision {

    private static float reductionFactor = 0.7f;

    /**
     * Shared by every caller and overwritten on each call to simpleActorCollisionGetSide, so it
     * only holds the latest result.
     */
    public static String collisionSide = "";                                                        //Saves the collision side

    public CheckCollision(){

    }

    /**
     * More simple actor-to-actor collision:
     * Returns the collision side.
     */
    public static String simpleActorCollisionGetSide(Actor actor1, Actor actor2) {

        // vx and vy are actor1's centre minus actor2's centre. A positive vy means actor1 sits
        // above actor2, so it was hit on its bottom.
        float vx = (actor1.getX() + (actor1.getWidth() / 2)) - (actor2.getX() + (actor2.getWidth() / 2));
        float vy = (actor1.getY() + (actor1.getHeight() / 2)) - (actor2.getY() + (actor2.getHeight() / 2));

        //Checks if x and y distance is less than widths and heights:
        if (Math.abs(vx) < actor1.getWidth() / 2 + actor2.getWidth() / 2) {
            // The test is strict: boxes whose edges just touch count as no collision.
            if (Math.abs(vy) < actor1.getHeight() / 2 + actor2.getHeight() / 2) {

                //Checks the collision side, and pushes actor1 back to avoid overlap:
                float overlap_X = actor1.getWidth() / 2 + actor2.getWidth() / 2 - Math.abs(vx);
                // Example: two 10x10 actors with centres 8 apart in x and 3 apart in y give
                // overlap_X = 2 and overlap_Y = 7.
                float overlap_Y = actor1.getHeight() / 2 + actor2.getHeight() / 2 - Math.abs(vy);

                //Collision occurs from top or bottom (Y axis priority):
                if (overlap_X >= overlap_Y) {
                    // When vy is exactly 0 the result falls to "top" and actor1 is pushed down.
                    if (vy > 0) {
                        collisionSide = "bottom";
                        //Push back:
                        actor1.setY(actor1.getY() + overlap_Y);
                    } else {
                        collisionSide = "top";
                        //Push back:
                        actor1.setY(actor1.getY() - overlap_Y);
                    }

                }

                //Collision from left or right(X Axis priority):
                else {
                    // When vx is exactly 0 the result falls to "right" and actor1 is pushed left.
                    if (vx > 0) {
                        collisionSide = "left";
                        //Push back:
                        actor1.setX(actor1.getX() + overlap_X);
                    } else {
                        collisionSide = "right";
                        //Push back:
                        actor1.setX(actor1.getX() - overlap_X);
                    }
                }
            }

            else {
                collisionSide = "no collision";
            }

        }

        //If there's no collision:
        else {
            collisionSide = "no collision";
        }

        // Always one of "bottom", "top", "left", "right" or "no collision".
        return collisionSide;
    }

    /**
     * Simple actor collision check to touch
     */
    public static boolean actorToTouchCollision(Actor actor, float touchX, float touchY, float distanceToCheck){
        //Take the center of the actor:
        float vx = (actor.getX() + (actor.getWidth()/2))- touchX;
        // This is a square window, not a circle, and both edges are inclusive. A touch near a
        // corner, up to distanceToCheck * 1.41 from the centre, still counts.
        float vy = (actor.getY() + (actor.getHeight()/2))-touchY;

        //Checks whether the x and y is within the distance set:
        if(Math.abs(vx) <= distanceToCheck && Math.abs(vy) <= distanceToCheck){
            return true;
        }

        return false;
    }

    /**
     * Unrotated circle-to-circle collision. (E.g. Never a rotate).
     */
    public static boolean unrotatedCircleToCircleCollision(Actor actor1, Actor actor2){
        // The centres' distance is compared with the sum of half-widths, and height only shifts
        // the centre. Two 40-wide actors whose centres are 40 apart on each axis (56.6
        // diagonally) return false against a limit of 40.
        float vx;
        float vy;
        float distanceToCheck;

        //Distance to check== width of both actors / 2:
        distanceToCheck = actor1.getWidth() * 0.5f + (actor2.getWidth() * 0.5f);

        //Center of actors:
        vx = (actor1.getX() + (actor1.getWidth()/2))- (actor2.getX() + (actor2.getWidth()/2));
        vy = (actor1.getY() + (actor1.getHeight()/2))- (actor2.getY() + (actor2.getHeight()/2));

        if(vx * vx + vy * vy <= distanceToCheck * distanceToCheck){
            return true;
        }
        return false;
    }

    /**
     * Point-to-touch collision:
     */
    public static boolean pointToTouchCollision(Vector2 point, float touchX, float touchY, float distanceToCheck){
        //Points are parsed as x and y:
        float vx = point.x- touchX;
        // Inclusive square of half-size distanceToCheck around the point.
        float vy = point.y - touchY;

        //Check if x and y fall within distance:
        if(Math.abs(vx) <= distanceToCheck && Math.abs(vy) <= distanceToCheck){
            return true;
        }

        return false;
    }

    /**
     * Point-to-point collision detection:
     */
    public static boolean pointToPointCollision(Vector2 point1, Vector2 point2, float margin){

        //Get the difference between the points
        float vx = point2.x- point1.x;
        // The signs of vx and vy do not matter, so swapping point1 and point2 gives the same
        // result.
        float vy = point2.y - point1.y;

        //Check if x and y are within margin and return boolean accordingly:
        if(Math.abs(vx) <= margin && Math.abs(vy) <= margin){
            return true;
        }
        return false;
    }

    /**
     * Boundary stop:
     */
    public static boolean[] boundaryStop(Actor actor, float cameraWidth, float cameraHeight, boolean checkLeft, boolean checkTop, boolean checkRight, boolean checkBottom){

        // Boundaries:
        float minX = 0;
        // Actor size is subtracted so the whole actor stays inside. With a camera width of 480 and
        // an actor width of 60, maxX is 420.
        float maxY = cameraHeight - actor.getHeight();
        float maxX = cameraWidth - actor.getWidth();
        float minY = 0;

        // Actors position:
        float actorX = actor.getX();
        // Position is read once, so every check uses the position from before any clamp. If the
        // actor is wider than the camera, both left and right can fire, and right wins.
        float actorY = actor.getY();

        // Array to return at end...
        boolean[] booleanArray = {false, false, false, false};

        // Check for x axis (left and right):
        if(checkLeft) {
            if (actorX < minX) {
                actor.setX(minX);
                // Flags are ordered 0 left, 1 top, 2 right, 3 bottom, following the parameter
                // order. A side that is unchecked or not crossed stays false.
                booleanArray[0] = true;
            }
        }
        if(checkRight){
            if (actorX > maxX) {
                actor.setX(maxX);
                booleanArray[2] = true;
            }
        }

        // Check for y axis (top and bottom):
        if(checkTop){
            if(actorY > maxY){
                actor.setY(maxY);
                booleanArray[1] = true;
            }
        }
        if(checkBottom){
            if(actorY < minY){
                actor.setY(minY);
                booleanArray[3] = true;
            }
        }

        // Return array:
        return booleanArray;
    }

    /**
     * Boundary Wrap:
     * Passes actor through borders, and shifts it position accordingly.
     * Borders = left side, top side, right side, bottom side.
     * @param left True = Check for boundary on left of screen.
     * @param top True = Check for boundary on top of screen.
     * @param right True = Check for boundary on right of screen.
     * @param bottom True = Check for boundary on bottom of screen.
     */
    public static void boundaryWrap(Actor actor, float width, float height, boolean left, boolean top, boolean right, boolean bottom){

        //Width and height:
        float wrapLeft = 0;
        // Unlike boundaryStop, a wrap waits until the actor has fully left: its far edge must be
        // past the border.
        float wrapTop = height;
        float wrapRight = width;
        float wrapBottom = 0;

        float actorWidth = actor.getWidth();
        float actorHeight = actor.getHeight();

        //Position:
        float actorPosX = actor.getX();
        float actorPosY = actor.getY();

        float actorRight = actor.getRight();
        float actorTop = actor.getTop();

        //If actor right is less then left:
        if(left){
            if(actorRight < wrapLeft){
                // The left edge is placed on the right border, just off screen, so the actor
                // re-enters from the right.
                actor.setX(wrapRight);
            }
        }

        //If actor y is greater than top:
        if(top){
            if(actorPosY > wrapTop){
                // The actor is placed fully below the screen, with its top at 0.
                actor.setY(wrapBottom - actorHeight);
            }
        }

        //If actor x is greater than right:
        if(right){
            if(actorPosX > wrapRight){
                // Example: with a width of 480, a 60-wide actor that reaches x 481 reappears at x
                // -60.
                actor.setX(wrapLeft - actorWidth);
            }
        }

        //If actor top is less than bottom:
        if(bottom){
            if(actorTop < wrapBottom){
                // The bottom edge goes to the top border, so the actor sits just above the screen.
                actor.setY(wrapTop);
            }
        }

    }
}
