/*
 * Provides a drawer that renders a frame held as three single-channel textures (Y, U, V) onto a
 * full-viewport quad with OpenGL ES 2.0. The shader program is built lazily on the first draw and
 * kept until release, so draw and release must run on a thread where the same GL context is
 * current. Each draw binds the planes to texture units 0 to 2, sets the matrix, and draws four
 * vertices as a triangle strip.
 */
package h8;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Drawers of raw video frames; the default one turns the three I420 plane textures into RGB.
 */
public class RenderDrawerFactory {
    /** Draws a frame's Y, U and V textures into the current viewport, placed by the matrix. */
    public interface Drawer {
        /**
         * yuvTextures must hold at least three texture ids in Y, U, V order. mvpMatrix is a
         * column-major 4x4 that is applied to the quad's positions.
         */
        void drawYuv(int[] yuvTextures, float[] mvpMatrix);

        void release();
    }

    public static Drawer createYuvDrawer() {
        return new YuvDrawer();
    }

    private static final class YuvDrawer implements Drawer {
        private static final String VERTEX = "uniform mat4 uMvp;attribute vec4 aPos;attribute vec2 aTex;varying vec2 vTex;"
                + "void main(){gl_Position=uMvp*aPos;vTex=aTex;}";
        // BT.601 video range to RGB.
        private static final String FRAGMENT = "precision mediump float;varying vec2 vTex;uniform sampler2D y_tex;uniform sampler2D u_tex;uniform sampler2D v_tex;"
                + "void main(){float y=1.164*(texture2D(y_tex,vTex).r-0.0625);float u=texture2D(u_tex,vTex).r-0.5;float v=texture2D(v_tex,vTex).r-0.5;"
                + "gl_FragColor=vec4(y+1.596*v,y-0.391*u-0.813*v,y+2.018*u,1.0);}";
        /**
         * Four interleaved vertices of x, y, u, v. Texture v is flipped against y, so bottom-left
         * (-1,-1) samples (0,1) and top-left (-1,1) samples (0,0), which puts the texture's first
         * row at the top.
         */
        private static final float[] QUAD = {-1, -1, 0, 1, 1, -1, 1, 1, -1, 1, 0, 0, 1, 1, 1, 0};
        /**
         * A direct buffer in native order, as glVertexAttribPointer needs. put leaves the position
         * at the end, which is why each draw sets it again.
         */
        private final FloatBuffer quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(QUAD);
        /**
         * Zero means the program is not built yet or has been released.
         */
        private int program;

        @Override
        public void drawYuv(int[] yuvTextures, float[] mvpMatrix) {
            // Built on first use, so the drawer can be created without a current context; after
            // release the next draw builds it again.
            if (program == 0) {
                program = GLES20.glCreateProgram();
                GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX));
                GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT));
                GLES20.glLinkProgram(program);
            }
            GLES20.glUseProgram(program);
            String[] samplers = {"y_tex", "u_tex", "v_tex"};
            for (int i = 0; i < 3; i++) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, yuvTextures[i]);
                // Sampler i reads texture unit i, matching the glActiveTexture call above.
                GLES20.glUniform1i(GLES20.glGetUniformLocation(program, samplers[i]), i);
            }
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMvp"), 1, false, mvpMatrix, 0);
            int pos = GLES20.glGetAttribLocation(program, "aPos");
            int tex = GLES20.glGetAttribLocation(program, "aTex");
            quad.position(0);
            // The pointer is taken from the buffer's current position. With a stride of 16 bytes
            // (four floats), offset 0 feeds x, y to aPos and position 2 feeds u, v to aTex.
            GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 16, quad);
            quad.position(2);
            GLES20.glVertexAttribPointer(tex, 2, GLES20.GL_FLOAT, false, 16, quad);
            GLES20.glEnableVertexAttribArray(pos);
            GLES20.glEnableVertexAttribArray(tex);
            // The program stays bound and both attribute arrays stay enabled after the draw.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }

        @Override
        public void release() {
            // Deleting only when set makes repeated release calls harmless, and resetting to zero
            // lets a later draw rebuild the program.
            if (program != 0) {
                GLES20.glDeleteProgram(program);
                program = 0;
            }
        }

        /**
         * Returns the shader id straight after compiling; the caller attaches it to the program
         * before linking.
         */
        private static int compile(int type, String source) {
            int shader = GLES20.glCreateShader(type);
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            return shader;
        }
    }
}
