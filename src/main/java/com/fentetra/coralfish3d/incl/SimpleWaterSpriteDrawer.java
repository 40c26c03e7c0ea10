/*
 * Draws a sprite with the water vertex shader and the simple water fragment shader. init compiles
 * the program and looks up four uniforms. draw sends the MVP matrix, the sprite texture on unit 0,
 * the lifetime in seconds and the object size. It switches depth testing off for the draw and back
 * on after it when the scene uses depth. The object is cast to Sprite, so only Sprite objects can
 * use this drawer.
 */
package com.fentetra.coralfish3d.incl;

import android.content.Context;
import android.opengl.GLES20;

import com.amax.oge.OGEContext;
import com.amax.oge.objects.IDrawer;
import com.amax.oge.objects.SceneObject;
import com.amax.oge.objects.sprite.Sprite;
import com.amax.oge.resources.models.Model;
import com.amax.oge.utils.GLESUitls;
import com.amax.oge.utils.Matrices;
import com.amax.oge.utils.Parameters;
import com.fentetra.coralfish3d.R;

public class SimpleWaterSpriteDrawer implements IDrawer {

	/**
	 * Slots 0 and 1 match the order of the attribute names given to makeProgram in init.
	 */
	private final int mAPosition = 0;
	private final int mATextureCoords = 1;
	
	private int mProgram;
	private int mMVPMatrixHandle;
	private int mTextureHandle, mLifeTime, mResolution;

	public SimpleWaterSpriteDrawer() {

	}

	@Override
	public void draw(SceneObject sceneObject) {
		// The sprite draws without depth testing; the same check at the end restores the state
		// only for scenes that had it on.
		if (sceneObject.getScene().useDepthTest()) {
			GLES20.glDisable(GLES20.GL_DEPTH_TEST);
		}
		
		Model m = sceneObject.getModel();
		float[] M = sceneObject.getModelMatrix();
		float[] P = sceneObject.getScene().getProjectionMatrix();
		float[] V = sceneObject.getScene().getViewMatrix();
		float[] MVP = Matrices.getModelViewProjectionMatrix(M, V, P);

		// use program
		GLES20.glUseProgram(mProgram);

		// enable needed arrays
		GLES20.glEnableVertexAttribArray(mAPosition);
		GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 3 * 4,
				m.getVertexBuffer());

		GLES20.glEnableVertexAttribArray(mATextureCoords);
		GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 2 * 4,
				m.getTextureCoordsBuffer());

		// pass matrix to get 2D coords on screen
		GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, MVP, 0);

		// Set the active texture unit to texture unit 0.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		// Bind the texture to this unit.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((Sprite) sceneObject).getTexture());
		// Tell the texture uniform sampler to use this texture in the shader by
		// binding to texture unit 0.
		GLES20.glUniform1i(mTextureHandle, 0);
		
		// Lifetime wraps every 1,000,000 ms and is sent in seconds; for example, 2,500,000 ms
		// gives 500.0.
		GLES20.glUniform1f(mLifeTime, (sceneObject.getLifeTime() % 1000000f) / 1000f);
		// The object size is sent as "iResolution"; a size of (800, 600) sends (800, 600).
		GLES20.glUniform2f(mResolution, sceneObject.getSize()[0], sceneObject.getSize()[1]);

		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, m.getTrianglesCount() * 3);

		// disable arrays
		GLES20.glDisableVertexAttribArray(mAPosition);
		GLES20.glDisableVertexAttribArray(mATextureCoords);
		
		if (sceneObject.getScene().useDepthTest()) {
			GLES20.glEnable(GLES20.GL_DEPTH_TEST);
		}
	}

	@Override
	public void init(Context context, OGEContext oge, Parameters pp) {
		// THE PROGRAM
		mProgram = GLESUitls.makeProgram(context,
				R.raw.water_sprite_shader_vertex,
				R.raw.water_sprite_shader_fragment_simple, new String[] {
						"a_position", "a_textureCoord" });

		// VARIABLES
		mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
		// No error checks follow these lookups; a name missing from the shader yields -1, and GL
		// silently skips uniforms set on -1.
		mTextureHandle = GLES20.glGetUniformLocation(mProgram, "texture");
		mLifeTime = GLES20.glGetUniformLocation(mProgram, "lifeTime");
		mResolution = GLES20.glGetUniformLocation(mProgram, "iResolution");
	}
}
