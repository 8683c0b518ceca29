/*
 * Loads every particle effect for one theme and wraps each template in a ParticleEffectPool, so
 * gameplay code can take effects from a pool instead of loading new ones. The theme picks a
 * subfolder: each effect reads effects/<name>/<theme>/effect.p and uses that same folder for its
 * images, so every effect folder needs a subfolder for each theme in use. Most pools are paired
 * with an empty Array of PooledEffect for callers to fill. The two boost-image pools have no such
 * Array. The theme is fixed at construction, so a different theme needs a new instance.
 */
package com.welnodex.prosaxfingeringsfree2015.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.utils.Array;

public class ParticleEffects {

    // Rocket Blast:
    public ParticleEffect leftRocketBlastEffect = new ParticleEffect();
    /**
     * This is a libGDX Pool. The two constructor numbers are the starting capacity of its free
     * list and the largest number of freed effects it keeps. obtain still creates a new effect
     * when none is free, so these numbers limit reuse, not how many effects can play at once.
     */
    public ParticleEffectPool leftRocketBlastEffectPool;
    public Array<ParticleEffectPool.PooledEffect> leftRocketBlastEffects;
    public ParticleEffect rightRocketBlastEffect;
    public ParticleEffectPool rightRocketBlastEffectPool;
    public Array<ParticleEffectPool.PooledEffect> rightRocketBlastEffects;

    // Dangerous Platform:
    public ParticleEffect dangerousPlatformEffect;
    public ParticleEffectPool dangerousPlatformEffectPool;
    public Array<ParticleEffectPool.PooledEffect> dangerousPlatformEffects;

    // Collapsible Platform (Death Effect):
    public ParticleEffect collapsiblePlatformEffect;
    public ParticleEffectPool collapsiblePlatformEffectPool;
    public Array<ParticleEffectPool.PooledEffect> collapsiblePlatformEffects;

    // Froggy Explosion Effect:
    public ParticleEffect froggyExplosionEffect;
    public ParticleEffectPool froggyExplosionPool;
    public Array<ParticleEffectPool.PooledEffect> froggyExplosionEffects;

    // Delete Boost Left Image Effect:
    public ParticleEffect deleteBoostLeftImageEffect;
    public ParticleEffectPool deleteBoostLeftImageEffectPool;

    // Add Boost To Left Image Effect:
    public ParticleEffect addBoostLeftImageEffect;
    public ParticleEffectPool addBoostLeftImageEffectPool;

    // Projectile Explosion Effect:
    public ParticleEffect projectileExplosionEffect;
    public ParticleEffectPool projectileExplosionEffectPool;
    public Array<ParticleEffectPool.PooledEffect> projectileExplosionEffects;

    // Froggy eat Fly (sticky tongue):
    public ParticleEffect froggyEatFlyEffect;
    public ParticleEffectPool froggyEatFlyEffectPool;
    public Array<ParticleEffectPool.PooledEffect> froggyEatFlyEffects;

    /**
     * Every load below opens its files immediately. A theme with no matching folder or effect.p
     * makes load throw, which stops construction before the later effects load.
     */
    public ParticleEffects(String theme){

        // Rocket blast initialisation
        // Left:
        leftRocketBlastEffect.load(Gdx.files.internal("effects/rocket_blast/" + theme + "/effect.p"), Gdx.files.internal("effects/rocket_blast/" + theme));
        // Starting capacity is 5 and at most 10 freed effects are kept. A burst of 12 blasts still
        // works; the 2 extra effects are simply not kept once freed.
        leftRocketBlastEffectPool = new ParticleEffectPool(leftRocketBlastEffect, 5, 10);
        leftRocketBlastEffects = new Array<ParticleEffectPool.PooledEffect>();

        // Right:
        rightRocketBlastEffect = new ParticleEffect();
        // Right reads the same effect.p and folder as left but into its own ParticleEffect. This
        // gives each pool its own template, so adjusting one does not change the other.
        rightRocketBlastEffect.load(Gdx.files.internal("effects/rocket_blast/" + theme + "/effect.p"), Gdx.files.internal("effects/rocket_blast/" + theme));
        rightRocketBlastEffectPool = new ParticleEffectPool(rightRocketBlastEffect, 5, 10);
        rightRocketBlastEffects = new Array<ParticleEffectPool.PooledEffect>();

        // Dangerous Platform initialisation:
        dangerousPlatformEffect = new ParticleEffect();
        dangerousPlatformEffect.load(Gdx.files.internal("effects/dangerous_platform/" + theme + "/effect.p"), Gdx.files.internal("effects/dangerous_platform/" + theme));
        // Dangerous and collapsible platform effects get the largest pools, 8 to start and up to
        // 15 kept free.
        dangerousPlatformEffectPool = new ParticleEffectPool(dangerousPlatformEffect, 8, 15);
        dangerousPlatformEffects = new Array<ParticleEffectPool.PooledEffect>();

        // Collapsible Platform (Death Effect) Initialisation:
        collapsiblePlatformEffect = new ParticleEffect();
        collapsiblePlatformEffect.load(Gdx.files.internal("effects/collapsible_platform/" + theme + "/effect.p"), Gdx.files.internal("effects/collapsible_platform/" + theme));
        collapsiblePlatformEffectPool = new ParticleEffectPool(collapsiblePlatformEffect, 8, 15);
        collapsiblePlatformEffects = new Array<ParticleEffectPool.PooledEffect>();

        // Froggy Explosion initialisation:
        froggyExplosionEffect = new ParticleEffect();
        froggyExplosionEffect.load(Gdx.files.internal("effects/froggy_explosion/" + theme + "/effect.p"), Gdx.files.internal("effects/froggy_explosion/" + theme));
        // Keeps at most 2 freed effects, a small pool for this one-character effect.
        froggyExplosionPool = new ParticleEffectPool(froggyExplosionEffect, 1, 2);
        froggyExplosionEffects = new Array<ParticleEffectPool.PooledEffect>();

        // Delete boost left image initialisation:
        deleteBoostLeftImageEffect = new ParticleEffect();
        // This pool and the add-boost pool below have no Array of active effects. Callers obtain
        // and free these effects without a shared list here.
        deleteBoostLeftImageEffect.load(Gdx.files.internal("effects/delete_boost_left_image/" + theme + "/effect.p"), Gdx.files.internal("effects/delete_boost_left_image/" + theme));
        deleteBoostLeftImageEffectPool = new ParticleEffectPool(deleteBoostLeftImageEffect, 3, 6);

        // Add boost to left image initialisation:
        addBoostLeftImageEffect = new ParticleEffect();
        addBoostLeftImageEffect.load(Gdx.files.internal("effects/add_boost_left_image/" + theme + "/effect.p"), Gdx.files.internal("effects/add_boost_left_image/" + theme));
        addBoostLeftImageEffectPool = new ParticleEffectPool(addBoostLeftImageEffect, 3, 6);

        // Projectile Explosion Initialisation:
        projectileExplosionEffect = new ParticleEffect();
        projectileExplosionEffect.load(Gdx.files.internal("effects/projectile_explosion/" + theme + "/effect.p"), Gdx.files.internal("effects/projectile_explosion/" + theme));
        // Starts with capacity 1 and keeps at most 1 freed effect. A second effect obtained while
        // one is active is created new and dropped after it is freed.
        projectileExplosionEffectPool = new ParticleEffectPool(projectileExplosionEffect,1,1);
        projectileExplosionEffects = new Array<ParticleEffectPool.PooledEffect>();

        // Froggy eat fly effect:
        froggyEatFlyEffect = new ParticleEffect();
        froggyEatFlyEffect.load(Gdx.files.internal("effects/froggy_eat_fly/" + theme + "/effect.p"), Gdx.files.internal("effects/froggy_eat_fly/" + theme));
        // Starts with capacity 2 and keeps at most 2 freed effects.
        froggyEatFlyEffectPool = new ParticleEffectPool(froggyEatFlyEffect,2,2);
        froggyEatFlyEffects = new Array<ParticleEffectPool.PooledEffect>();

    }

    public void printDetails(){

    }
}
