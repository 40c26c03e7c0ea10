// Stand-in for the maker's engine.
package com.amax.oge.configuration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Xml;

import com.amax.oge.OGEContext;
import com.amax.oge.Scene;
import com.amax.oge.objects.AObjectConfigurator;
import com.amax.oge.objects.IDrawer;
import com.amax.oge.objects.SceneObject;
import com.amax.oge.objects.sprite.Sprite;
import com.amax.oge.resources.Resources;
import com.amax.oge.resources.models.Model;
import com.amax.oge.utils.Parameters;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

public class ConfigurationReader {
    private final OGEContext oge;

    public ConfigurationReader(OGEContext oge) { this.oge = oge; }

    public void readContextConfigurationFromAssets(String path) { read(path); }

    public void readResourcesConfigurationFromAssets(String path) { read(path); }

    public void readSceneConfigurationFromAssets(String path) { read(path); }

    public void readResourcesScenePair(String path) {
        read(path + "_resources.xml");
        read(path + "_scene.xml");
    }

    private void read(String path) {
        try (InputStream in = oge.getContext().getAssets().open(path)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next())
                if (e == XmlPullParser.START_TAG)
                    readElement(parser.getName(), new Parameters(parser));
        } catch (Exception e) {
            throw new RuntimeException(path, e);
        }
    }

    private void readElement(String tag, Parameters p) throws Exception {
        Context context = oge.getContext();
        Scene scene = oge.getScene();
        Resources resources = oge.getResources();
        IDrawer drawer = p.containsKey("drawer") ? resources.getDrawer(p.get("drawer")) : resources.getDefaultDrawer(Resources.EDefaultDrawers.SPRITE);
        SceneObject o;
        switch (tag) {
            case "context":
                scene.setDepthTest(Boolean.parseBoolean(p.get("depthTest")));
                scene.setFieldOfView(p.getFloats("fov")[0]);
                copy(p.getFloats("eye"), scene.getEye().getPosition());
                copy(p.getFloats("ambient"), scene.getLights().getAmbientColor());
                copy(p.getFloats("direction"), scene.getLights().getDirectionalLight().getDirection());
                copy(p.getFloats("color"), scene.getLights().getDirectionalLight().getColor());
                return;
            case "drawer":
                drawer = (IDrawer) Class.forName(p.get("class")).getDeclaredConstructor().newInstance();
                drawer.init(context, oge, p);
                resources.addDrawer(p.get("name"), drawer);
                return;
            case "sprite":
                o = new Sprite(p.get("name"), texture(context, p.get("texture")), drawer);
                break;
            case "model":
                o = new SceneObject(p.get("name"), new Model(p.getFloats("width")[0], p.getFloats("height")[0],
                        texture(context, p.get("texture")), texture(context, p.get("normalTexture")), p.getFloats("specular")[0]), drawer);
                break;
            case "object":
                o = resources.getObjectPrototype(p.get("prototype")).getNewInstance(p.get("name"));
                o.setPosition(p.getFloats("position"));
                oge.getObjects().addObject(o);
                return;
            case "group":
                OGEContext.RandomObjects.Group group = new OGEContext.RandomObjects.Group(p.get("prototype"));
                group.add(new AObjectConfigurator(p, oge) {
                    @Override
                    public AObjectConfigurator copy() { return this; }

                    @Override
                    public void configurate(SceneObject object, OGEContext oge) {
                        random(object.getPosition(), p.getFloats("from"), p.getFloats("to"));
                        random(object.getSpeed(), p.getFloats("speedFrom"), p.getFloats("speedTo"));
                    }
                });
                oge.getRandomObjects().put(p.get("name"), group);
                return;
            default:
                return;
        }
        if (p.containsKey("size"))
            copy(p.getFloats("size"), o.getSize());
        resources.addObjectPrototype(o);
    }

    private static int texture(Context context, String file) throws Exception {
        Bitmap bitmap;
        try (InputStream image = context.getAssets().open(file)) {
            bitmap = BitmapFactory.decodeStream(image);
        }
        int[] id = new int[1];
        GLES20.glGenTextures(1, id, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id[0]);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return id[0];
    }

    private static void random(float[] v, float[] from, float[] to) {
        for (int i = 0; i < 3; i++)
            v[i] = from[i] + (float) Math.random() * (to[i] - from[i]);
    }

    private static void copy(float[] from, float[] to) { System.arraycopy(from, 0, to, 0, to.length); }
}
