package com.welnodex.prosaxfingeringsfree2015.utils;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Shared templates for the platform, froggy and bomb bodies. Each definition is built once in the
 * constructor.
 */
public class BodyAndFixtureDefs {

    public BodyDef platformBodyDef;                                                                 //Bodydef for Platforms
    public FixtureDef platformFixtureDef;                                                           //Fixture Def for Platforms
    public BodyDef froggyBodyDef;                                                                   //Bodydef for froggy
    public FixtureDef froggyFixtureDef;                                                             //Fixture Def for froggy
    public BodyDef bombBodyDef;                                                                     //BodyDef for bomb item
    public FixtureDef bombFixtureDef;                                                               //FixtureDef for bomb item

    public BodyAndFixtureDefs() {

        //Setup Platform BodyDef:
        platformBodyDef = new BodyDef();
        // A static body never moves under gravity or contacts.
        platformBodyDef.type = BodyDef.BodyType.StaticBody;                                  //Set body type
        platformBodyDef.allowSleep = false;                                                             //Disable sleep.

        //Setup Platform FixtureDef:
        platformFixtureDef = new FixtureDef();
        platformFixtureDef.friction = 1f;
        platformFixtureDef.filter.categoryBits = CollisionCategories.PLATFORM;                                //Platform shall be in this category
        // Box2D collides two fixtures only when each one's mask contains the other's category.
        // With this mask, platforms never collide with other platforms or with bombs.
        platformFixtureDef.filter.maskBits = CollisionCategories.FROGGY;                                 //Platform shall interact with Froggy
        platformFixtureDef.restitution = 0.15f;

        //Setup Froggy BodyDef:
        froggyBodyDef = new BodyDef();
        froggyBodyDef.type = BodyDef.BodyType.DynamicBody;
        froggyBodyDef.bullet = false;                                                                   //Set bullet as false
        froggyBodyDef.allowSleep = false;
        // Fixed rotation keeps froggy upright whatever forces the contacts apply.
        froggyBodyDef.fixedRotation = true;
        // Scales world gravity for froggy only. With Box2DVars.GRAVITY that is 1.75 * -9.8 =
        // -17.15 m/s².
        froggyBodyDef.gravityScale = 1.75f;                                                            //Set gravity scale of 1.75


        //Setup Froggy FixtureDef
        froggyFixtureDef = new FixtureDef();
        froggyFixtureDef.friction = 1f;
        froggyFixtureDef.density = 1f;
        froggyFixtureDef.filter.categoryBits = CollisionCategories.FROGGY;
        // Froggy accepts platforms and bombs. Each of those accepts only froggy, so
        // froggy-platform and froggy-bomb are the only colliding pairs.
        froggyFixtureDef.filter.maskBits = CollisionCategories.PLATFORM | CollisionCategories.BOMB;
        froggyFixtureDef.restitution = 0.3f;                                                       //Set restitution (bounciness)

        //Setup Bomb Item BodyDef
        bombBodyDef = new BodyDef();
        bombBodyDef.type = BodyDef.BodyType.DynamicBody;
        bombBodyDef.bullet = false;
        bombBodyDef.allowSleep = false;
        bombBodyDef.fixedRotation = false;
        // With Box2DVars.GRAVITY this gives 1.25 * -9.8 = -12.25 m/s².
        bombBodyDef.gravityScale = 1.25f;

        //Setup Bomb Fixture Def
        bombFixtureDef = new FixtureDef();
        bombFixtureDef.friction = 0.75f;
        bombFixtureDef.density = 1f;
        bombFixtureDef.filter.categoryBits = CollisionCategories.BOMB;
        // With only froggy in the mask, bombs pass through platforms and through other bombs.
        bombFixtureDef.filter.maskBits = CollisionCategories.FROGGY;
        bombFixtureDef.restitution = 0.3f;
    }

}
