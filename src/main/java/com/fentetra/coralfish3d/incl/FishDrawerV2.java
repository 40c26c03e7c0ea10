/*
 * Draws a textured, lit fish model with a shader that also animates a wave along the body. init
 * compiles the fish shader pair and caches every uniform location, so it must run before draw in
 * the same GL context. draw binds position, texture-coordinate and normal buffers, a color and a
 * normal texture, the MVP and MV matrices, the scene lights and the eye. It then sets the wave
 * uniforms and draws the triangles. The wave speed is scaled per object by fParam2, which Renderer
 * sets to 1 and raises to 3 when a fish is touched.
 */
package com.fentetra.coralfish3d.incl;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.amax.oge.OGEContext;
import com.amax.oge.lights.Lights;
import com.amax.oge.objects.IDrawer;
import com.amax.oge.objects.SceneObject;
import com.amax.oge.resources.models.Model;
import com.amax.oge.utils.GLESUitls;
import com.amax.oge.utils.Matrices;
import com.amax.oge.utils.Parameters;
import com.fentetra.coralfish3d.R;

public class FishDrawerV2 implements IDrawer {

	/**
	 * Attribute slots 0, 1 and 2 follow the order of the names passed to makeProgram. draw enables
	 * arrays by these same slots.
	 */
	private final int mAPosition = 0;
	private final int mATextureCoords = 1;
	private final int mANormal = 2;
	
	/**
	 * Program handle set by init; draw uses it with glUseProgram.
	 */
	private int mProgram;
	private int mMVPMatrixHandle;
	private int mTex0, mTex1;
	/**
	 * Uniform locations from init; a name missing in the shader gives -1, and GL ignores glUniform
	 * calls on -1.
	 */
	private int mAmbientLightColor, mDirectLightDireaction, mDirectionalLightColor, mEyePosition, mAntiEye, mSpecularCoefficient, mLifeTime;
	private int mMVMatrixHandle;

	private int mULength, mUXFrom, mUWaveSize, mUWavesCount, mUSpeed;

	public FishDrawerV2() {
	}

	@Override
	public void init(Context context, OGEContext oge, Parameters pp) {
		// THE PROGRAM
		mProgram = GLESUitls
				.makeProgram(context, R.raw.shader__fish__vertex,
						R.raw.shader__fish__fragment, new String[] {
								"a_position", "a_textureCoords", "a_normal" });

		// Each lookup is followed by an error check, so a failure is reported at the uniform that
		// caused it.
		mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MVP_Matrix");
		GLESUitls.checkGlError("glGetUniformLocation");

		mMVMatrixHandle = GLES20.glGetUniformLocation(mProgram, "u_MV_Matrix");
		GLESUitls.checkGlError("glGetUniformLocation");

		mAmbientLightColor = GLES20.glGetUniformLocation(mProgram, "u_sceneAmbientColor");
		GLESUitls.checkGlError("glGetUniformLocation");

		mDirectLightDireaction = GLES20.glGetUniformLocation(mProgram, "u_directionalLightDirection");
		GLESUitls.checkGlError("glGetUniformLocation");

		mDirectionalLightColor = GLES20.glGetUniformLocation(mProgram, "u_directionalLightColor");
		GLESUitls.checkGlError("glGetUniformLocation");

		mEyePosition = GLES20.glGetUniformLocation(mProgram, "u_eyePosition");
		GLESUitls.checkGlError("glGetUniformLocation");

		mAntiEye = GLES20.glGetUniformLocation(mProgram, "u_antiEye");
		GLESUitls.checkGlError("glGetUniformLocation");

		mSpecularCoefficient = GLES20.glGetUniformLocation(mProgram, "u_specularCoefficient");
		GLESUitls.checkGlError("glGetUniformLocation");

		mTex0 = GLES20.glGetUniformLocation(mProgram, "u_texture0");
		GLESUitls.checkGlError("glGetUniformLocation");

		mTex1 = GLES20.glGetUniformLocation(mProgram, "u_texture1");
		GLESUitls.checkGlError("glGetUniformLocation");

		mLifeTime = GLES20.glGetUniformLocation(mProgram, "u_lifeTime");
		GLESUitls.checkGlError("glGetUniformLocation");

		mULength = GLES20.glGetUniformLocation(mProgram, "u_length");
		GLESUitls.checkGlError("glGetUniformLocation");

		mUXFrom = GLES20.glGetUniformLocation(mProgram, "u_xFrom");
		GLESUitls.checkGlError("glGetUniformLocation");

		mUWaveSize = GLES20.glGetUniformLocation(mProgram, "u_waveSize");
		GLESUitls.checkGlError("glGetUniformLocation");

		mUWavesCount = GLES20.glGetUniformLocation(mProgram, "u_wavesCount");
		GLESUitls.checkGlError("glGetUniformLocation");

		mUSpeed = GLES20.glGetUniformLocation(mProgram, "u_speed");
		GLESUitls.checkGlError("glGetUniformLocation");
	}
	
	/**
	 * Wave settings are fixed for the drawer; only the speed varies per object, through fParam2.
	 */
	private float uSpeed = 3, uWavesCount = 3, uLength = 1f, uXFrom = 0.5f, uWaveSize = 0.06f;

	@Override
	public void draw(SceneObject sceneObject) {
		Model m = sceneObject.getModel();
		float[] M = sceneObject.getModelMatrix();
		float[] P = sceneObject.getScene().getProjectionMatrix();
		float[] V = sceneObject.getScene().getViewMatrix();
		float[] MVP = Matrices.getModelViewProjectionMatrix(M, V, P);
		float[] MV = new float[16];
		// MV = V × M, since multiplyMM takes V as the left operand; it is sent next to MVP.
		Matrix.multiplyMM(MV, 0, V, 0, M, 0);

		Lights lights = sceneObject.getScene().getLights();

		// use program
		GLES20.glUseProgram(mProgram);

		// enable needed arrays
		GLES20.glEnableVertexAttribArray(mAPosition);
		// Buffers are tightly packed: a stride of 12 bytes holds 3 floats for positions, and 8
		// bytes holds 2 floats for texture coordinates.
		GLES20.glVertexAttribPointer(mAPosition, 3, GLES20.GL_FLOAT, false, 3 * 4,
				m.getVertexBuffer());

		GLES20.glEnableVertexAttribArray(mATextureCoords);
		GLES20.glVertexAttribPointer(mATextureCoords, 2, GLES20.GL_FLOAT, false, 2 * 4,
				m.getTextureCoordsBuffer());
		
		GLES20.glEnableVertexAttribArray(mANormal);
		GLES20.glVertexAttribPointer(mANormal, 3, GLES20.GL_FLOAT, false, 3 * 4,
				m.getNormalBuffer());

		// textures
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		// The color texture goes on unit 0 and the normal texture on unit 1; the two glUniform1i
		// calls tie the samplers to those units.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, m.getTexture());
		
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, m.getNormalTexture());
		
		GLES20.glUniform1i(mTex0, 0);
		GLES20.glUniform1i(mTex1, 1);

		// pass matrix to get 2D coords on screen
		GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, MVP, 0);
		GLES20.glUniformMatrix4fv(mMVMatrixHandle, 1, false, MV, 0);

		// lights
		float[] f = lights.getAmbientColor();
		GLES20.glUniform3f(mAmbientLightColor, f[0], f[1], f[2]);
		
		f = lights.getDirectionalLight().getDirection();
		GLES20.glUniform3f(mDirectLightDireaction, f[0], f[1], f[2]);
		
		f = lights.getDirectionalLight().getColor();
		GLES20.glUniform3f(mDirectionalLightColor, f[0], f[1], f[2]);
		
		f = sceneObject.getScene().getEye().getPosition();
		GLES20.glUniform3f(mEyePosition, f[0], f[1], f[2]);
		
		// The eye uniform is sent before f is replaced. An eye at (0, 0, 1000) normalizes to (0,
		// 0, 1), giving an anti-eye of (0, 0, -1).
		f = GLESUitls.normalizeVec3(f);
		GLES20.glUniform3f(mAntiEye, -f[0], -f[1], -f[2]);
		
		GLES20.glUniform1f(mSpecularCoefficient, m.getSpecularCoefficient());
		
		// Lifetime in ms wraps every 1,000,000 and is then turned into seconds; for example,
		// 1,234,567 ms becomes 234.567.
		GLES20.glUniform1f(mLifeTime, (sceneObject.getLifeTime() % 1000000f) / 1000f);
		GLES20.glUniform1f(mULength, uLength);
		GLES20.glUniform1f(mUXFrom, uXFrom);
		GLES20.glUniform1f(mUWaveSize, uWaveSize);
		GLES20.glUniform1f(mUWavesCount, uWavesCount);
		// Gives 3 for an untouched fish with fParam2 = 1, and 9 after a touch sets it to 3.
		GLES20.glUniform1f(mUSpeed, uSpeed * sceneObject.getfParam2());

		// The draw is non-indexed, so the vertex count is three per triangle.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, m.getTrianglesCount() * 3);

		// disable arrays
		GLES20.glDisableVertexAttribArray(mAPosition);
		GLES20.glDisableVertexAttribArray(mATextureCoords);
		GLES20.glDisableVertexAttribArray(mANormal);
	}

}
