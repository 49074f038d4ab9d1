/*
 * Helpers for OpenGL ES 2.0: creating a configured texture, packing floats into a buffer GL can
 * read, and turning a pending GL error into an exception.
 */
package us.zoom.proguard;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GlTextureUtils {
    public static int generateTexture(int target) {
        // glGenTextures writes the new names into an array at an offset, so a one-element array
        // receives the single id.
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        int textureId = textures[0];
        // The texture must be bound before the parameters below, since glTexParameterf acts on
        // whatever texture is bound to target. The texture stays bound to target when the method
        // returns.
        GLES20.glBindTexture(target, textureId);
        // linear min/mag filtering, clamp-to-edge wrapping on S and T
        GLES20.glTexParameterf(target, 10241, 9729.0f);
        GLES20.glTexParameterf(target, 10240, 9729.0f);
        GLES20.glTexParameterf(target, 10242, 33071.0f);
        GLES20.glTexParameterf(target, 10243, 33071.0f);
        checkGlError("generateTexture");
        return textureId;
    }

    public static FloatBuffer createFloatBuffer(float[] values) {
        // Four bytes per float, so 8 values need 32 bytes. The buffer is direct and in native
        // order so GL can read it in place.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(values.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
        floatBuffer.put(values);
        // The put advanced the position to the end; rewinding to 0 lets readers start from the
        // first value.
        floatBuffer.position(0);
        return floatBuffer;
    }

    public static void checkGlError(String operation) {
        int glGetError = GLES20.glGetError();
        // A result of 0 means no error is pending. Only one error code is read per call.
        if (glGetError != 0) {
            throw new RuntimeException(operation + ": GLES20 error: " + glGetError);
        }
    }
}
