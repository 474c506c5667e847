/*
 * Draws one 3D face accessory onto a GL surface that is cleared to fully transparent, and places
 * it from tracked face landmarks. updateFacePose turns the normalized face bounds and landmark
 * points into a target position, depth and yaw/pitch/roll, and eases the smoothed* fields toward
 * them. onDrawFrame reads those fields every frame to build the model matrix and draw the mesh
 * chosen by activeEffectId. onSurfaceCreated must run before any drawing, because it builds the
 * shader program, looks up uniform locations and creates the four meshes. onSurfaceChanged sets
 * the projection and view matrices and the surface size that updateFacePose uses for its aspect
 * ratio.
 */
package com.melroza.gc365.webrtc;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import androidx.core.math.MathUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Ar3dGraphicsRenderer implements GLSurfaceView.Renderer {
   private final Context context;
   /**
    * Picks both the mesh in onDrawFrame and the anchor rule in updateFacePose; "none", or an id no
    * switch lists, draws nothing.
    */
   private String activeEffectId;
   /**
    * When true, landmark x values are mirrored and the yaw sign flips; when false, roll is negated
    * instead.
    */
   private boolean isFrontCamera;
   /**
    * Written only by updateFacePose; while false, onDrawFrame clears the frame and returns.
    */
   private boolean isFaceTracked;
   /**
    * The four matrices are allocated once and overwritten in place on every surface change or
    * frame.
    */
   private final float[] projectionMatrix;
   private final float[] viewMatrix;
   private final float[] modelMatrix;
   private final float[] mvpMatrix;
   /**
    * The program handle and uniform locations below are all filled in onSurfaceCreated and stay 0
    * until then.
    */
   private int shaderProgram;
   private int uMvpMatrixLoc;
   private int uModelMatrixLoc;
   private int uViewMatrixLoc;
   private int uLightPos1Loc;
   private int uLightPos2Loc;
   private int uViewPosLoc;
   private int uBaseColorLoc;
   private int uMetallicLoc;
   private int uRoughnessLoc;
   private int uIsEmissiveLoc;
   private int uEmissiveColorLoc;
   /**
    * Smoothed pose in view-space units, with angles in degrees as Matrix.rotateM expects; the
    * starting z of -3.2 puts the model in front of a camera looking down -Z.
    */
   private float smoothedX;
   private float smoothedY;
   private float smoothedZ;
   private float smoothedScale;
   private float smoothedYaw;
   private float smoothedPitch;
   private float smoothedRoll;
   /**
    * When true, the next updateFacePose jumps straight to its target instead of easing toward it.
    */
   private boolean isFirstPose;
   /**
    * Defaults stand in until onSurfaceChanged reports the real size.
    */
   private int surfaceWidth;
   private int surfaceHeight;
   /**
    * All four meshes stay null until onSurfaceCreated runs on the GL thread.
    */
   private Ar3dMesh crownMesh;
   private Ar3dMesh visorMesh;
   private Ar3dMesh aviatorsMesh;
   private Ar3dMesh helmetMesh;

   public Ar3dGraphicsRenderer(Context context) {
      super();
      this.context = context;
      this.activeEffectId = "none";
      this.isFrontCamera = true;
      this.projectionMatrix = new float[16];
      this.viewMatrix = new float[16];
      this.modelMatrix = new float[16];
      this.mvpMatrix = new float[16];
      this.smoothedZ = -3.2F;
      this.smoothedScale = 1.0F;
      this.isFirstPose = true;
      this.surfaceWidth = 1080;
      this.surfaceHeight = 1920;
   }

   /**
    * Compiles the vertex and fragment sources into two shaders, attaches both to a new program and
    * links it, returning the program handle.
    */
   private final int createProgram(String vertexSource, String fragmentSource) {
      int vShader = GLES20.glCreateShader(35633);
      GLES20.glShaderSource(vShader, vertexSource);
      GLES20.glCompileShader(vShader);
      int fShader = GLES20.glCreateShader(35632);
      GLES20.glShaderSource(fShader, fragmentSource);
      GLES20.glCompileShader(fShader);
      int program = GLES20.glCreateProgram();
      GLES20.glAttachShader(program, vShader);
      GLES20.glAttachShader(program, fShader);
      GLES20.glLinkProgram(program);
      return program;
   }

   @Override
   public void onDrawFrame(GL10 gl) {
      GLES20.glClear(16640);
      if (Intrinsics.areEqual(this.activeEffectId, "none") || !this.isFaceTracked) {
         return;
      }

      Ar3dMesh mesh;
      // Several effect ids share one mesh, for example all three aviator-style ids use
      // aviatorsMesh; unknown ids give null and skip the draw.
      switch (this.activeEffectId) {
         case "glasses_aviator":
            mesh = this.aviatorsMesh;
            break;
         case "glass_neon":
            mesh = this.visorMesh;
            break;
         case "glass_thug":
            mesh = this.aviatorsMesh;
            break;
         case "helmet_viking":
            mesh = this.helmetMesh;
            break;
         case "visor_neon":
            mesh = this.visorMesh;
            break;
         case "crown_gold":
            mesh = this.crownMesh;
            break;
         case "beard_pirate":
            mesh = this.helmetMesh;
            break;
         case "glass_aviator":
            mesh = this.aviatorsMesh;
            break;
         case "cap_cowboy":
            mesh = this.helmetMesh;
            break;
         case "cap_crown":
            mesh = this.crownMesh;
            break;
         default:
            mesh = null;
            break;
      }

      if (mesh == null) {
         return;
      }

      GLES20.glUseProgram(this.shaderProgram);

      Matrix.setIdentityM(this.modelMatrix, 0);
      float pitchOffsetY;
      // Head-top effects are lifted by a fraction of the scale; at smoothedScale 1.0 the helmet
      // and cowboy cap rise 0.15 units and both crowns rise 0.08.
      switch (this.activeEffectId) {
         case "helmet_viking":
            pitchOffsetY = this.smoothedScale * 0.15F;
            break;
         case "crown_gold":
            pitchOffsetY = this.smoothedScale * 0.08F;
            break;
         case "cap_cowboy":
            pitchOffsetY = this.smoothedScale * 0.15F;
            break;
         case "cap_crown":
            pitchOffsetY = this.smoothedScale * 0.08F;
            break;
         default :
            pitchOffsetY = 0.0F;
            break;
      }

      // Each call post-multiplies the model matrix, so M = T * Ryaw * Rpitch * Rroll * S: vertices
      // are scaled first, then rolled, pitched and yawed, then moved to the face position.
      Matrix.translateM(this.modelMatrix, 0, this.smoothedX, this.smoothedY + pitchOffsetY, this.smoothedZ);
      Matrix.rotateM(this.modelMatrix, 0, this.smoothedYaw, 0.0F, 1.0F, 0.0F);
      Matrix.rotateM(this.modelMatrix, 0, this.smoothedPitch, 1.0F, 0.0F, 0.0F);
      Matrix.rotateM(this.modelMatrix, 0, this.smoothedRoll, 0.0F, 0.0F, 1.0F);
      Matrix.scaleM(this.modelMatrix, 0, this.smoothedScale, this.smoothedScale, this.smoothedScale);

      // Allocated on every frame; the result is MVP = projection * view * model.
      float[] modelView = new float[16];
      Matrix.multiplyMM(modelView, 0, this.viewMatrix, 0, this.modelMatrix, 0);
      Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, modelView, 0);

      GLES20.glUniformMatrix4fv(this.uMvpMatrixLoc, 1, false, this.mvpMatrix, 0);
      GLES20.glUniformMatrix4fv(this.uModelMatrixLoc, 1, false, this.modelMatrix, 0);
      GLES20.glUniformMatrix4fv(this.uViewMatrixLoc, 1, false, this.viewMatrix, 0);

      // Two fixed lights in world space, with the eye at the origin to match the view matrix from
      // onSurfaceChanged.
      GLES20.glUniform3f(this.uLightPos1Loc, 2.5f, 4.5f, 3.0f);
      GLES20.glUniform3f(this.uLightPos2Loc, -3.5f, 3.0f, -1.0f);
      GLES20.glUniform3f(this.uViewPosLoc, 0.0f, 0.0f, 0.0f);

      // Material values come from the chosen mesh, so each effect keeps its own colour, metalness
      // and emissive glow.
      GLES20.glUniform4fv(this.uBaseColorLoc, 1, mesh.getBaseColor(), 0);
      GLES20.glUniform1f(this.uMetallicLoc, mesh.getMetallic());
      GLES20.glUniform1f(this.uRoughnessLoc, mesh.getRoughness());
      GLES20.glUniform1i(this.uIsEmissiveLoc, mesh.isEmissive() ? 1 : 0);
      GLES20.glUniform4fv(this.uEmissiveColorLoc, 1, mesh.getEmissiveColor(), 0);

      // Attribute slots 0, 1 and 2 match the layout(location) of aPosition, aNormal and aTexCoord
      // in the vertex shader.
      GLES20.glEnableVertexAttribArray(0);
      GLES20.glVertexAttribPointer(0, 3, 5126, false, 0, mesh.getVertexBuffer());

      GLES20.glEnableVertexAttribArray(1);
      GLES20.glVertexAttribPointer(1, 3, 5126, false, 0, mesh.getNormalBuffer());

      GLES20.glEnableVertexAttribArray(2);
      GLES20.glVertexAttribPointer(2, 2, 5126, false, 0, mesh.getTexCoordBuffer());

      // Draws indexCount indices read from the mesh's ShortBuffer.
      GLES20.glDrawElements(4, mesh.getIndexCount(), 5123, mesh.getIndexBuffer());

      // Disabling the arrays afterwards keeps these client-side pointers from staying bound into
      // later GL calls.
      GLES20.glDisableVertexAttribArray(0);
      GLES20.glDisableVertexAttribArray(1);
      GLES20.glDisableVertexAttribArray(2);
   }

   @Override
   public void onSurfaceChanged(GL10 gl, int width, int height) {
      this.surfaceWidth = width;
      this.surfaceHeight = height;
      GLES20.glViewport(0, 0, width, height);
      float ratio = (float)width / height;
      // 45-degree vertical field of view with near 0.1 and far 100; this 45 degrees is the one the
      // focal factor in updateFacePose assumes.
      Matrix.perspectiveM(this.projectionMatrix, 0, 45.0F, ratio, 0.1F, 100.0F);
      // Eye at the origin looking toward -Z with +Y up yields an identity view, so model positions
      // are already in camera space.
      Matrix.setLookAtM(this.viewMatrix, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F, 0.0F, 1.0F, 0.0F);
   }

   @Override
   public void onSurfaceCreated(GL10 gl, EGLConfig config) {
      // Alpha 0 leaves untouched pixels fully transparent.
      GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
      GLES20.glEnable(2929);
      GLES20.glDepthFunc(515);
      GLES20.glEnable(3042);
      GLES20.glBlendFunc(770, 771);
      // The vertex shader passes world-space position and normal, both taken through the model
      // matrix, and projects the vertex with the MVP matrix.
      String vertexShaderCode = "#version 300 es\n            layout(location = 0) in vec3 aPosition;\n            layout(location = 1) in vec3 aNormal;\n            layout(location = 2) in vec2 aTexCoord;\n\n            uniform mat4 uMvpMatrix;\n            uniform mat4 uModelMatrix;\n\n            out vec3 vWorldPos;\n            out vec3 vNormal;\n            out vec2 vTexCoord;\n\n            void main() {\n                vWorldPos = vec3(uModelMatrix * vec4(aPosition, 1.0));\n                vNormal = normalize(mat3(uModelMatrix) * aNormal);\n                vTexCoord = aTexCoord;\n                gl_Position = uMvpMatrix * vec4(aPosition, 1.0);\n            }";
      // The fragment shader adds ambient light that brightens with texture v, two Blinn-style
      // diffuse and specular lights, and a Fresnel rim weighted by metalness; it adds the emissive
      // colour when uIsEmissive is 1 and takes its alpha from the base colour.
      String fragmentShaderCode = "#version 300 es\n            precision highp float;\n\n            in vec3 vWorldPos;\n            in vec3 vNormal;\n            in vec2 vTexCoord;\n\n            uniform vec3 uLightPos1;\n            uniform vec3 uLightPos2;\n            uniform vec3 uViewPos;\n            uniform vec4 uBaseColor;\n            uniform float uMetallic;\n            uniform float uRoughness;\n            uniform int uIsEmissive;\n            uniform vec4 uEmissiveColor;\n\n            out vec4 fragColor;\n\n            void main() {\n                vec3 N = normalize(vNormal);\n                vec3 V = normalize(uViewPos - vWorldPos);\n\n                // Light 1 (Key Light: Top-Front-Right)\n                vec3 L1 = normalize(uLightPos1 - vWorldPos);\n                vec3 H1 = normalize(L1 + V);\n                float diff1 = max(dot(N, L1), 0.0);\n                float spec1 = pow(max(dot(N, H1), 0.0), 128.0);\n\n                // Light 2 (Cool Rim Light: Top-Left)\n                vec3 L2 = normalize(uLightPos2 - vWorldPos);\n                vec3 H2 = normalize(L2 + V);\n                float diff2 = max(dot(N, L2), 0.0) * 0.45;\n                float spec2 = pow(max(dot(N, H2), 0.0), 64.0) * 0.6;\n\n                // Ambient + Diffuse\n                vec3 ambient = (0.35 + 0.15 * vTexCoord.y) * uBaseColor.rgb;\n                vec3 diffuse = (diff1 + diff2) * uBaseColor.rgb * (1.0 - uMetallic * 0.4);\n\n                // PBR Metallic Specular + Fresnel\n                float fresnel = pow(1.0 - max(dot(N, V), 0.0), 4.0);\n                vec3 specColor = mix(vec3(1.0, 0.95, 0.8), uBaseColor.rgb, uMetallic);\n                vec3 specular = (spec1 + spec2 + fresnel * 0.5) * specColor * (uMetallic * 2.2 + 0.3);\n\n                vec3 finalRgb = ambient + diffuse + specular;\n\n                if (uIsEmissive == 1) {\n                    finalRgb += uEmissiveColor.rgb * 0.9;\n                }\n\n                fragColor = vec4(finalRgb, uBaseColor.a);\n            }";
      shaderProgram = createProgram(vertexShaderCode, fragmentShaderCode);
      uMvpMatrixLoc = GLES20.glGetUniformLocation(shaderProgram, "uMvpMatrix");
      uModelMatrixLoc = GLES20.glGetUniformLocation(shaderProgram, "uModelMatrix");
      uViewMatrixLoc = GLES20.glGetUniformLocation(shaderProgram, "uViewMatrix");
      uLightPos1Loc = GLES20.glGetUniformLocation(shaderProgram, "uLightPos1");
      uLightPos2Loc = GLES20.glGetUniformLocation(shaderProgram, "uLightPos2");
      uViewPosLoc = GLES20.glGetUniformLocation(shaderProgram, "uViewPos");
      uBaseColorLoc = GLES20.glGetUniformLocation(shaderProgram, "uBaseColor");
      uMetallicLoc = GLES20.glGetUniformLocation(shaderProgram, "uMetallic");
      uRoughnessLoc = GLES20.glGetUniformLocation(shaderProgram, "uRoughness");
      uIsEmissiveLoc = GLES20.glGetUniformLocation(shaderProgram, "uIsEmissive");
      uEmissiveColorLoc = GLES20.glGetUniformLocation(shaderProgram, "uEmissiveColor");
      // Meshes are built here, after the GL context exists, and are rebuilt whenever the surface
      // is recreated.
      Ar3dAssetFactory factory = Ar3dAssetFactory.INSTANCE;
      crownMesh = factory.create3dCrown();
      visorMesh = factory.create3dCyberVisor();
      aviatorsMesh = factory.create3dAviators();
      helmetMesh = factory.create3dVikingHelmet();
   }

   /**
    * Resets smoothing so the new effect snaps to the next pose instead of easing in from where the
    * old effect sat.
    */
   public final void setActiveEffect(String effectId) {
      this.activeEffectId = effectId;
      this.isFirstPose = true;
   }

   public final void setFrontCamera(boolean isFront) {
      this.isFrontCamera = isFront;
   }

   /**
    * Does nothing to the smoothed pose when no face is found, so a face that comes back is eased
    * toward from the last pose it held.
    */
   public final void updateFacePose(FaceMeshData meshData) {
      if (!meshData.isFaceDetected()) {
         this.isFaceTracked = false;
         return;
      }

      this.isFaceTracked = true;
      RectF bounds = meshData.getNormalizedBounds();
      float cx;
      // For the front camera the box is mirrored: new left = 1 - right and new right = 1 - left.
      // For example, left 0.2 and right 0.5 give cx 0.5, rightVal 0.8, centerX 0.65 and faceWidth
      // 0.3.
      if (this.isFrontCamera) {
         cx = 1.0F - bounds.right;
      } else {
         cx = bounds.left;
      }
      float rightVal = this.isFrontCamera ? (1.0F - bounds.left) : bounds.right;

      float centerX = (cx + rightVal) / 2.0F;
      float faceWidth = rightVal - cx;

      PointF forehead = meshData.getForeheadPoint();
      PointF noseTip = meshData.getNosePoint();
      PointF leftEye = meshData.getLeftEyePoint();
      PointF rightEye = meshData.getRightEyePoint();

      float anchorX = centerX;
      float anchorY = (bounds.top + bounds.bottom) / 2.0F;

      // Head-top effects anchor on the forehead point and fall back to the box's top edge; raw
      // landmark x is mirrored, but centerX is not, because it is already mirrored.
      switch (this.activeEffectId) {
         case "crown_gold":
         case "cap_crown":
         case "helmet_viking":
         case "cap_cowboy":
            if (forehead != null) {
               anchorX = forehead.x;
            } else {
               anchorX = centerX;
            }
            if (this.isFrontCamera && forehead != null) {
               anchorX = 1.0F - anchorX;
            }
            if (forehead != null) {
               anchorY = forehead.y;
            } else {
               float top = bounds.top;
               anchorY = top;
            }
            break;

         // Eyewear anchors on the midpoint between the eyes; without both eyes, x stays centerX
         // and y becomes 0.4 * (top + bottom), for example 0.32 for top 0.2 and bottom 0.6.
         case "glasses_aviator":
         case "glass_aviator":
         case "glass_neon":
         case "visor_neon":
         case "glass_thug":
            if (leftEye != null && rightEye != null) {
               anchorX = (leftEye.x + rightEye.x) / 2.0F;
            }
            if (leftEye != null && rightEye != null) {
               anchorY = (leftEye.y + rightEye.y) / 2.0F;
            } else {
               float top = bounds.top;
               float bottom = bounds.bottom;
               anchorY = (top + bottom) * 0.4F;
            }
            if (this.isFrontCamera && leftEye != null && rightEye != null) {
               anchorX = 1.0F - anchorX;
            }
            break;

         case "beard_pirate":
         default:
            anchorX = centerX;
            anchorY = (bounds.top + bounds.bottom) / 2.0F;
            break;
      }

      int w = this.surfaceWidth;
      int h = this.surfaceHeight;
      float screenW = w;
      float screenH = h;
      // Keeps a zero height from dividing by zero in the aspect ratio.
      if (screenH < 1.0F) {
         screenH = 1.0F;
      }
      float aspect = screenW / screenH;
      // 1 / (2 * tan(22.5 degrees)) for the 45 degree vertical field of view
      float focalFactor = 1.2071068F;

      // Depth is inversely proportional to the clamped face width. At 1080x1920 (aspect 0.5625)
      // and a width of 0.3, targetZ = -(1.2071 / 0.5625 * 1.65) / 0.3, about -11.80.
      float normalizedSize = MathUtils.clamp(faceWidth, 0.08F, 0.95F);
      float targetZ = -(focalFactor / aspect * 1.65F) / normalizedSize;

      // Visible height at that depth is depth / focalFactor (about 9.78 in the example above), and
      // the width is about 5.50; normalized 0..1 coordinates then map onto this span.
      float viewHeight = -targetZ / focalFactor;
      float viewWidth = aspect * viewHeight;

      float targetX = (anchorX - 0.5F) * viewWidth;
      // Image y grows downward while view y grows upward, so the offset is negated; in the example
      // an anchorX of 0.65 gives targetX = 0.15 * 5.50 = 0.825.
      float targetY = -(anchorY - 0.5F) * viewHeight;

      float targetRoll = meshData.getRollAngle();
      if (!this.isFrontCamera) {
         targetRoll = -targetRoll;
      }

      float targetYaw = 0.0F;
      float targetPitch = 0.0F;

      // Yaw and pitch come from the nose tip's offset from the eye midpoint in normalized units. A
      // dx of 0.05 gives 8 degrees of yaw, clamped to ±45. A dy of 0.12 gives 0.12 * 85 - 10 =
      // 0.2, which is then negated. Both stay 0 unless all three points exist.
      if (noseTip != null && leftEye != null && rightEye != null) {
         float eyesCenterX = (leftEye.x + rightEye.x) / 2.0F;
         float eyesCenterY = (leftEye.y + rightEye.y) / 2.0F;

         float dx = noseTip.x - eyesCenterX;
         float dy = noseTip.y - eyesCenterY;

         float yawNose = MathUtils.clamp(dx * 160.0F, -45.0F, 45.0F);
         if (this.isFrontCamera) {
            yawNose = -yawNose;
         }
         targetYaw = yawNose;

         float pitchNose = MathUtils.clamp(dy * 85.0F - 10.0F, -35.0F, 35.0F);
         targetPitch = -pitchNose;
      }

      // Exponential smoothing moves 55% of the way to the target on each call; from 0 toward 1 the
      // value goes 0.55, then 0.7975. The first pose uses 1.0 and lands exactly.
      float smoothingFactor = 0.55F;
      if (this.isFirstPose) {
         smoothingFactor = 1.0F;
         this.isFirstPose = false;
      }

      this.smoothedX = (targetX - this.smoothedX) * smoothingFactor + this.smoothedX;
      this.smoothedY = (targetY - this.smoothedY) * smoothingFactor + this.smoothedY;
      this.smoothedZ = (targetZ - this.smoothedZ) * smoothingFactor + this.smoothedZ;
      // Scale eases toward a fixed 1.0, so apparent size comes from depth alone.
      this.smoothedScale = (1.0F - this.smoothedScale) * smoothingFactor + this.smoothedScale;
      this.smoothedYaw = (targetYaw - this.smoothedYaw) * smoothingFactor + this.smoothedYaw;
      this.smoothedPitch = (targetPitch - this.smoothedPitch) * smoothingFactor + this.smoothedPitch;
      this.smoothedRoll = (targetRoll - this.smoothedRoll) * smoothingFactor + this.smoothedRoll;
   }
}
