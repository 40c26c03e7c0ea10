/*
 * Sets up and runs the wallpaper scene. initialize reads the context, resources, scene and a
 * bubbles pair from assets, then init adds a bubble-on-touch handler and a touch configurator to
 * each fish group. onStart plays "water" and spawns 6 "fish.left" and 8 "fish.right" objects.
 * update reapplies the shared settings, which is how BUBBLES_ON_TOUCH and the background choice
 * reach the scene. Fish touch state sits in fParam1, a touched mark, and fParam2, a speed factor
 * that FishDrawerV2 multiplies into its wave speed.
 */
package com.fentetra.coralfish3d;

import android.content.Context;
import android.view.MotionEvent;

import com.amax.oge.OGEContext;
import com.amax.oge.configuration.ConfigurationReader;
import com.amax.oge.context.AOnTouchBehaviour;
import com.amax.oge.objects.AObjectConfigurator;
import com.amax.oge.objects.SceneObject;
import com.amax.oge.objects.sprite.SpriteTouchDetector;
import com.amax.oge.utils.CollisionDetector;
import com.amaxsoftware.common.util.Log;
import com.kastor.opengllivewallpaperengine.OGEWallpaper;
import com.kastor.opengllivewallpaperengine.WallpaperRenderer;

public class Renderer extends WallpaperRenderer {

    /**
     * Written by API.BuublesOnTouch.apply and checked on each touch.
     */
    public static boolean BUBBLES_ON_TOUCH = true;
    /**
     * Minimum gap in ms between two bubbles; touches at 1000 and 1080 ms give one bubble, since 80
     * is not above 100.
     */
    protected static final int buubleOnTouchMinPeriod = 100;
    /**
     * Starts at 0, so the first touch always passes the time gate.
     */
    protected long lastBubbleOnTouch = 0;

    public Renderer(Context context, OGEWallpaper lwp) {
        super(context, lwp);
    }

    @Override
    public void initialize(OGEContext oge) {
        ConfigurationReader cr = new ConfigurationReader(oge);

        cr.readContextConfigurationFromAssets("context.xml");
        cr.readResourcesConfigurationFromAssets("resources.xml");
        cr.readSceneConfigurationFromAssets("scene.xml");

        //add bubbles on touch
        cr.readResourcesScenePair("bubbles/bubbles");

        // init fetches the "fish.left" and "fish.right" groups from the random objects, so it runs
        // after the configuration is read.
        init(oge);
    }

    @Override
    protected void onStart() {
        getOgeContext().getMusicPlayer().play("water");
        generateObjects("fish.left", 6);
        generateObjects("fish.right", 8);
    }

    /**
     * Each object comes from the named group's setup; only its x position is replaced afterwards.
     */
    protected void generateObjects(String groupName, int count) {
        for (int i = 0; i < count; i++) {
            SceneObject o = getOgeContext().getRandomObjects().generateSceneObject(groupName);
            // Math.random() lies in [0, 1), so x falls in (-800, 800]; for example, 0.25 gives
            // (0.5 - 0.25) * 1600 = 400.
            o.getPosition()[0] = (float) ((0.5 - Math.random()) * 1600);
            // Added straight to the object list, while the touch handler queues bubbles on the add
            // stack instead.
            getOgeContext().getObjects().addObject(o);
        }
    }

    @Override
    public void update() {
        // Runs on every update, so a change made in the settings activity reaches the scene here.
        API.getSettings(this.getContext()).apply(getOgeContext());
    }

    protected void init(OGEContext oge) {
        //add handler to generate bubbles
        oge.getOnTouchBehaviours().add(new AOnTouchBehaviour(null) {

            @Override
            public void onTouch(MotionEvent e, OGEContext oge, float[] eyePosition, float[] touchDirection) {
                if (BUBBLES_ON_TOUCH) {
                    long t = System.currentTimeMillis();
                    if (t - lastBubbleOnTouch > buubleOnTouchMinPeriod) {
                        // The bubble is placed where the touch ray meets the plane z = -500.
                        float tpz[] = CollisionDetector.getCollisionPointWithZPlane(eyePosition, touchDirection, -500);

                        // Clones prototype "bubble.1" under a name built from the timestamp. The
                        // time gate keeps at least 101 ms between bubbles, so the names differ.
                        SceneObject o = Renderer.this.getOgeContext().getResources().getObjectPrototype("bubble.1").getNewInstance("bubble." + t);
                        lastBubbleOnTouch = t;

                        // Gives the clone the first configurator of the "bubbles" group; position
                        // and speed are then overwritten after it.
                        Renderer.this.getOgeContext().getRandomObjects().getGroup("bubbles").getConfigurators().get(0).configurate(o, Renderer.this.getOgeContext());

                        o.setPosition(tpz);
                        // x speed falls in (-100, 100] and y speed in (-25, 25].
                        o.getSpeed()[0] = (float) ((Math.random() - 0.5) * 200);
                        o.getSpeed()[1] = (float) ((Math.random() - 0.5) * 50);

                        Renderer.this.getOgeContext().getObjects().addObjectToAddStack(o);
                    }
                }

            }
        });

        //add fish touch possibility
        //first touch speeds the fish up
        for (String groudId : new String[]{"fish.left", "fish.right"}) {
            // Appended to each fish group, so every fish generated from these groups afterwards
            // becomes touchable.
            oge.getRandomObjects().getGroup(groudId).getConfigurators().add(new AObjectConfigurator(null, oge) {
                @Override
                public AObjectConfigurator copy() {
                    return null;
                }

                @Override
                public void configurate(SceneObject object, OGEContext oge) {
                    object.setTouchable(true);
                    object.setTouchDetector(fishTouchDetector);
                    object.setOnTouchListener(fishOnTouchListener);
                    // A factor of 1 gives the normal wave speed in FishDrawerV2; a touch raises it
                    // to 3.
                    object.setfParam2(1);

                    object.getSize()[1] = 0.5f;
                }
            });
        }

    }

    /**
     * Acts on the first touch only, because fParam1 stays 1 afterwards. It triples x speed,
     * multiplies y speed by 6 and sets fParam2 to 3, so the drawer's wave speed goes from 3 to 9.
     */
    private SceneObject.IOnTouchListener fishOnTouchListener = new SceneObject.IOnTouchListener() {
        @Override
        public void onTouch(MotionEvent e, SceneObject sender, OGEContext oge, float[] eyePosition, float[] touchDirection) {
            if (sender.getfParam1() != 1 ) {
                sender.setfParam1(1);
                Log.i("fish touch", "touched");
                sender.getSpeed()[0] *= 3;
                sender.getSpeed()[1] *= 6;
                sender.setfParam2(3);
            }
        }
    };

    /**
     * One detector instance is shared by every fish.
     */
    private SpriteTouchDetector fishTouchDetector = new SpriteTouchDetector();

}
