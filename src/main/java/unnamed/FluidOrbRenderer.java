/*
 * OpenGL ES 2.0 renderer that draws an animated soft-edged disc, coloured and driven by state held
 * in a FluidOrbView. onSurfaceCreated compiles and links the two shaders and looks up attribute
 * and uniform locations. onSurfaceChanged records the size and sets the viewport. onDrawFrame then
 * draws one full-screen quad whose fragment shader produces the pattern. Each frame reads
 * deepThinking, speechEnergy and the orb colour from the view and writes back smoothEnergy, so
 * view and renderer share that field. A failure in any setup step leaves programId at 0, and later
 * frames then only clear the screen.
 */
package unnamed;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import com.melroza.gc365.ui.views.FluidOrbView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class FluidOrbRenderer implements GLSurfaceView.Renderer {

    public final FluidOrbView orbView;
    /**
     * Zero means no usable program; onDrawFrame checks this before issuing any draw calls.
     */
    public int programId;
    public int positionAttribute;
    public int resolutionUniform;
    public int timeUniform;
    public int colorUniform;
    public int energyUniform;
    /**
     * Two triangles covering clip space from -1 to 1, held in a direct buffer in native byte order
     * because GL reads it outside the Java heap.
     */
    public final java.nio.FloatBuffer quadBuffer;
    /**
     * Uptime taken at surface creation; frame time is measured from here in seconds.
     */
    public long startTimeMillis;
    public int surfaceWidth;
    public int surfaceHeight;

    public FluidOrbRenderer(FluidOrbView orbView) {
        this.orbView = orbView;
        float[] quadVertices = new float[]{
                -1f, -1f,
                1f, -1f,
                -1f, 1f,
                -1f, 1f,
                1f, -1f,
                1f, 1f
        };
        this.quadBuffer = ByteBuffer
                .allocateDirect(quadVertices.length * Float.BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // Rewind to 0 because put leaves the position at the end, and GL reads from the current
        // position.
        quadBuffer.put(quadVertices).position(0);
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        // The clear colour is transparent. The blend uses GL_ONE for the source because the
        // fragment shader already outputs colour multiplied by alpha.
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER_CODE);
        int fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER_CODE);
        // Each failure path still sets startTimeMillis so the time base is defined, and leaves
        // programId 0 so nothing is drawn.
        if (vertexShader == 0 || fragmentShader == 0) {
            programId = 0;
            startTimeMillis = SystemClock.uptimeMillis();
            return;
        }

        int program = GLES20.glCreateProgram();
        if (program == 0) {
            programId = 0;
            startTimeMillis = SystemClock.uptimeMillis();
            return;
        }
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);

        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] == 0) {
            GLES20.glDeleteProgram(program);
            programId = 0;
            startTimeMillis = SystemClock.uptimeMillis();
            return;
        }

        programId = program;
        // Locations are looked up once here. The names must match the shader sources below; a name
        // not found yields -1.
        positionAttribute = GLES20.glGetAttribLocation(programId, "a_pos");
        resolutionUniform = GLES20.glGetUniformLocation(programId, "u_resolution");
        timeUniform = GLES20.glGetUniformLocation(programId, "u_time");
        colorUniform = GLES20.glGetUniformLocation(programId, "u_color");
        energyUniform = GLES20.glGetUniformLocation(programId, "u_speech_energy");
        startTimeMillis = SystemClock.uptimeMillis();
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        // Kept for the u_resolution uniform, which the shader uses to centre and scale pixel
        // coordinates.
        surfaceWidth = width;
        surfaceHeight = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (programId == 0) return;

        GLES20.glUseProgram(programId);

        // Seconds since creation; for example, 2500 ms elapsed gives 2.5.
        float currentTime = (SystemClock.uptimeMillis() - startTimeMillis) / 1000f;
        float targetEnergy;
        // In deep-thinking mode the target oscillates between 0.30 and 0.86 (0.58 ± 0.28);
        // otherwise it follows speechEnergy. Each frame moves smoothEnergy 22% or 15% of the way
        // toward the target, so from 0.0 toward 0.58 at 0.22 it becomes 0.1276.
        if (orbView.deepThinking) {
            float pulse = (float) Math.sin(currentTime * 4.0) * 0.28f;
            targetEnergy = pulse + 0.58f;
            orbView.smoothEnergy = orbView.smoothEnergy + (targetEnergy - orbView.smoothEnergy) * 0.22f;
        } else {
            targetEnergy = orbView.speechEnergy;
            orbView.smoothEnergy = orbView.smoothEnergy + (targetEnergy - orbView.smoothEnergy) * 0.15f;
        }

        float baseRed = orbView.orbRed;
        float baseGreen = orbView.orbGreen;
        float baseBlue = orbView.orbBlue;

        float outRed;
        float outGreen;
        float outBlue;

        if (orbView.deepThinking) {
            // pulse runs from 0 to 1 and blends the base colour toward the fixed colour (0.39,
            // 0.4, 0.95). At pulse 1 the base colour is fully replaced, and at 0 it is unchanged.
            float pulse = 0.5f + 0.5f * (float) Math.sin(currentTime * 3.0);
            outRed = baseRed * (1f - pulse) + 0.39f * pulse;
            outGreen = baseGreen * (1f - pulse) + 0.4f * pulse;
            outBlue = baseBlue * (1f - pulse) + 0.95f * pulse;
        } else {
            outRed = baseRed;
            outGreen = baseGreen;
            outBlue = baseBlue;
        }

        // These uniforms apply to the program made current by glUseProgram above, so they must
        // follow it.
        GLES20.glUniform2f(resolutionUniform, surfaceWidth, surfaceHeight);
        GLES20.glUniform1f(timeUniform, currentTime);
        GLES20.glUniform3f(colorUniform, outRed, outGreen, outBlue);
        GLES20.glUniform1f(energyUniform, orbView.smoothEnergy);

        // Position is reset every frame so the attribute pointer starts at the first vertex. The
        // six vertices form the two triangles of the quad.
        quadBuffer.position(0);
        GLES20.glEnableVertexAttribArray(positionAttribute);
        GLES20.glVertexAttribPointer(positionAttribute, 2, GLES20.GL_FLOAT, false, 0, quadBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 6);
        GLES20.glDisableVertexAttribArray(positionAttribute);
    }

    /**
     * Returns the shader handle, or 0 if creation or compilation fails, deleting a shader that did
     * not compile. onSurfaceCreated treats 0 as failure.
     */
    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) return 0;
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
        if (compileStatus[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    private static final String VERTEX_SHADER_CODE =
            "\n" +
            "            attribute vec2 a_pos;\n" +
            "            void main() {\n" +
            "                gl_Position = vec4(a_pos, 0.0, 1.0);\n" +
            "            }\n" +
            "        ";

    /**
     * Maps each pixel so the surface centre is (0.5, 0.5) and the shorter side spans 1. It warps
     * layered noise over time, with speed and strength raised by u_speech_energy. It shades from
     * white through a half-tinted colour to u_color, following height and noise. It cuts a soft
     * disc of radius 0.47 plus 0.024 times energy, with premultiplied output matching the blend
     * mode.
     */
    private static final String FRAGMENT_SHADER_CODE =
            "\n" +
            "            #ifdef GL_FRAGMENT_PRECISION_HIGH\n" +
            "            precision highp float;\n" +
            "            #else\n" +
            "            precision mediump float;\n" +
            "            #endif\n" +
            "\n" +
            "            uniform vec2 u_resolution;\n" +
            "            uniform float u_time;\n" +
            "            uniform vec3 u_color;\n" +
            "            uniform float u_speech_energy;\n" +
            "\n" +
            "            float hash(vec2 p) {\n" +
            "                return fract(sin(dot(p, vec2(127.1, 311.7))) * 43758.5453123);\n" +
            "            }\n" +
            "\n" +
            "            float noise(vec2 p) {\n" +
            "                vec2 i = floor(p);\n" +
            "                vec2 f = fract(p);\n" +
            "                vec2 u = f * f * (3.0 - 2.0 * f);\n" +
            "                return mix(\n" +
            "                    mix(hash(i + vec2(0.0, 0.0)), hash(i + vec2(1.0, 0.0)), u.x),\n" +
            "                    mix(hash(i + vec2(0.0, 1.0)), hash(i + vec2(1.0, 1.0)), u.x),\n" +
            "                    u.y\n" +
            "                );\n" +
            "            }\n" +
            "\n" +
            "            float fbm(vec2 p) {\n" +
            "                float v = 0.0;\n" +
            "                float a = 0.6;\n" +
            "                for (int i = 0; i < 3; i++) {\n" +
            "                    v += a * noise(p);\n" +
            "                    p *= 2.0;\n" +
            "                    a *= 0.5;\n" +
            "                }\n" +
            "                return v;\n" +
            "            }\n" +
            "\n" +
            "            void main() {\n" +
            "                vec2 uv = (gl_FragCoord.xy - 0.5 * u_resolution.xy) / min(u_resolution.x, u_resolution.y) + vec2(0.5);\n" +
            "                float t = u_time * (0.22 + u_speech_energy * 0.12);\n" +
            "\n" +
            "                vec2 drift = vec2(\n" +
            "                    sin(t) + 0.6 * sin(t * 1.7 + 1.3),\n" +
            "                    cos(t * 0.8) + 0.6 * cos(t * 1.3 + 2.1)\n" +
            "                );\n" +
            "\n" +
            "                vec2 p = vec2(uv.x * 1.8, uv.y * 1.0) + drift * (0.7 + u_speech_energy * 0.2);\n" +
            "\n" +
            "                vec2 q = vec2(fbm(p + drift), fbm(p + vec2(3.2, 1.5) - drift));\n" +
            "                float f = fbm(p + 1.2 * q);\n" +
            "\n" +
            "                float g = clamp(1.0 - uv.y, 0.0, 1.0);\n" +
            "                float anchor = smoothstep(0.0, 0.3, uv.y);\n" +
            "                float shade = clamp(g + (f - 0.5) * (0.8 + u_speech_energy * 0.3) * anchor, 0.0, 1.0);\n" +
            "\n" +
            "                vec3 white = vec3(0.99, 1.0, 1.0);\n" +
            "                vec3 light = mix(white, u_color, 0.5);\n" +
            "                vec3 dark = u_color;\n" +
            "\n" +
            "                vec3 col = white;\n" +
            "                col = mix(col, light, smoothstep(0.28, 0.52, shade));\n" +
            "                col = mix(col, dark, smoothstep(0.58, 0.88, shade));\n" +
            "\n" +
            "                float dist = distance(uv, vec2(0.5));\n" +
            "                float radius = 0.470 + u_speech_energy * 0.024;\n" +
            "                float edge = smoothstep(radius, radius - 0.018, dist);\n" +
            "\n" +
            "                // Premultiply color by alpha to prevent black fringing on transparent surfaces\n" +
            "                gl_FragColor = vec4(col * edge, edge);\n" +
            "            }\n" +
            "        ";
}
