/*
 * Builds a handful of fixed 3D meshes (sunglasses, crown, visor, horned helmet) entirely in code
 * and returns each as an Ar3dMesh. Each public create method collects positions (3 floats per
 * vertex), normals (3), texture coordinates (2) and 16-bit triangle indices in growable lists. The
 * private add helpers append a part to those same lists, taking their first vertex number from the
 * current position count, so the order of calls fixes every index offset. Finished lists are
 * copied into direct, native-order buffers, which go to the Ar3dMesh constructor together with the
 * index count and fixed per-model values.
 */
package com.melroza.gc365.webrtc;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

import androidx.core.math.MathUtils;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class Ar3dAssetFactory {
   /**
    * Single shared instance; the private constructor below means no other instance is created, and
    * the class keeps no per-call state, since all lists are local to each create method.
    */
   public static final Ar3dAssetFactory INSTANCE = new Ar3dAssetFactory();

   private Ar3dAssetFactory() {
   }

   // Curved, tapering tube of 11 rings with 9 vertices each, mirrored by side.
   private static final void addHorn(
      final List<Float> positions,
      final List<Float> normals,
      final List<Float> uvs,
      final List<Short> indices,
      final boolean mirror
   ) {
      // The sign flips every x value and the x normal, so the two horns are mirror images about
      // the x = 0 plane.
      float sign = mirror ? -1.0F : 1.0F;
      // The new ring vertices follow whatever is already in the lists, so every index below adds
      // this offset; it stays correct only while the total vertex count fits in a short.
      short startVertex = (short)(positions.size() / 3);
      int i = 0;

      while (true) {
         float t = i / 10.0F;
         // With t running from 0 to 1, the ring centre sweeps outward and upward: at t = 0 it is
         // (0.8·sign, 0.3, 0) with radius 0.18, and at t = 1 it is (1.25·sign, about 0.85, -0.12)
         // with radius 0.027.
         float cx = (0.8F + 0.45F * t * t) * sign;
         float cy = 0.3F + 0.55F * (float)Math.sin(1.5F * t);
         float cz = -0.12F * t;
         float r = 0.18F * (1.0F - 0.85F * t);
         int k = 0;

         while (true) {
            float angle = 2.0F * (float)Math.PI * (k / 8.0F);
            // Halving the x term squashes each ring into an ellipse across the horn's width.
            float x = (float)Math.cos(angle) * r * 0.5F + cx;
            float y = cy + r * (float)Math.sin(angle);
            float z = cz + r * (float)Math.cos(angle);
            positions.addAll(ArraysKt.asList(new Float[]{x, y, z}));
            // Every horn vertex shares one fixed normal, so lighting is flat along the whole horn
            // instead of following the tube's curvature.
            normals.addAll(ArraysKt.asList(new Float[]{0.8F * sign, 0.4F, 0.4F}));
            uvs.addAll(ArraysKt.asList(new Float[]{t, k / 8.0F}));
            // k runs inclusively from 0 to 8, so the ninth vertex repeats the first ring position
            // with v = 1 instead of 0, giving the texture a seam column; only the last vertex of
            // the last ring moves on to index building.
            if (k == 8) {
               if (i == 10) {
                  // i is reused as the ring counter for the index pass, after all 11 × 9 vertices
                  // have been added.
                  i = 0;

                  while (i < 10) {
                     int seg = 0;

                     while (seg < 8) {
                        // Vertex seg of ring i sits at startVertex + i·9 + seg; for example, ring
                        // 2 segment 3 of a horn starting at 273 is 273 + 18 + 3 = 294.
                        short a = (short)(i * 9 + startVertex + seg);
                        short b = (short)(a + 1);
                        short c = (short)((i + 1) * 9 + startVertex + seg);
                        // Each quad between two rings becomes two triangles, so 10 ring gaps × 8
                        // segments give 80 quads and 480 indices per horn.
                        indices.addAll(ArraysKt.asList(new Short[]{a, b, c, c, b, (short)(c + 1)}));
                        seg++;
                     }

                     i++;
                  }

                  return;
               }
               break;
            }

            k++;
         }

         i++;
      }
   }

   // Elliptical lens: a centre vertex plus 17 rim vertices joined as a triangle fan.
   private static final void addLens(
      final List<Float> positions,
      final List<Float> normals,
      final List<Float> uvs,
      final List<Short> indices,
      final float cx,
      final float cy,
      final float rx,
      final float ry
   ) {
      // The centre vertex is at startVertex, and rim vertex i is at startVertex + 1 + i.
      short startVertex = (short)(positions.size() / 3);
      // The centre sits at z 0.08 while the rim sits at 0.06, so the lens bulges slightly toward
      // +z.
      positions.addAll(ArraysKt.asList(new Float[]{cx, cy, 0.08F}));
      normals.addAll(ArraysKt.asList(new Float[]{0.0F, 0.0F, 1.0F}));
      uvs.addAll(ArraysKt.asList(new Float[]{0.5F, 0.5F}));
      int i = 0;

      while (true) {
         float angle = 2.0F * (float)Math.PI * (i / 16.0F);
         float x = cx + (float)Math.cos(angle) * rx;
         float y = cy + (float)Math.sin(angle) * ry;
         // Rim points where sin is negative, the lower half of the ellipse, drop a further 0.06 in
         // y, which stretches the bottom of the lens downward.
         float bow = (float)Math.sin(angle) < 0.0F ? 0.06F : 0.0F;
         positions.addAll(ArraysKt.asList(new Float[]{x, y - bow, 0.06F}));
         normals.addAll(ArraysKt.asList(new Float[]{0.0F, 0.0F, 1.0F}));
         uvs.addAll(ArraysKt.asList(new Float[]{((float)Math.cos(angle) + 1.0F) / 2.0F, ((float)Math.sin(angle) + 1.0F) / 2.0F}));
         // i runs inclusively from 0 to 16, so the seventeenth rim vertex closes the loop at the
         // starting angle and the last fan triangle needs no wrap-around index.
         if (i == 16) {
            int j = 0;

            while (j < 16) {
               // The fan has 16 triangles, each made of the centre, rim j and rim j + 1, which
               // gives 48 indices per lens.
               indices.addAll(ArraysKt.asList(new Short[]{startVertex, (short)(startVertex + 1 + j), (short)(startVertex + 2 + j)}));
               j++;
            }

            return;
         }

         i++;
      }
   }

   /**
    * Appends one flat quad reaching back from the front (z 0.04) to z -0.95, flaring outward by 2%
    * in x and tapering from 0.04 to 0.03 in height; its normals point along +x or -x according to
    * the sign of side.
    */
   private static final void addTemple(
      final List<Float> positions,
      final List<Float> normals,
      final List<Float> uvs,
      final List<Short> indices,
      final float side,
      final float y
   ) {
      short startVertex = (short)(positions.size() / 3);
      positions.addAll(ArraysKt.asList(new Float[]{side, y + 0.02F, 0.04F}));
      positions.addAll(ArraysKt.asList(new Float[]{side, y - 0.02F, 0.04F}));
      positions.addAll(ArraysKt.asList(new Float[]{1.02F * side, y + 0.015F, -0.95F}));
      positions.addAll(ArraysKt.asList(new Float[]{1.02F * side, y - 0.015F, -0.95F}));
      normals.addAll(ArraysKt.asList(new Float[]{side > 0.0F ? 1.0F : -1.0F, 0.0F, 0.0F}));
      normals.addAll(ArraysKt.asList(new Float[]{side > 0.0F ? 1.0F : -1.0F, 0.0F, 0.0F}));
      normals.addAll(ArraysKt.asList(new Float[]{side > 0.0F ? 1.0F : -1.0F, 0.0F, 0.0F}));
      normals.addAll(ArraysKt.asList(new Float[]{side > 0.0F ? 1.0F : -1.0F, 0.0F, 0.0F}));
      // The four UV pairs go to the four vertices in the order they were added: front-top,
      // front-bottom, back-top, back-bottom.
      uvs.addAll(ArraysKt.asList(new Float[]{0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F, 1.0F}));
      // The two triangles split the quad along the diagonal from vertex 1 to vertex 2.
      indices.addAll(
         ArraysKt.asList(new Short[]{startVertex, (short)(startVertex + 2), (short)(startVertex + 1), (short)(startVertex + 1), (short)(startVertex + 2), (short)(startVertex + 3)})
      );
   }

   /**
    * Copies the array into a direct buffer with 4 bytes per float in the platform's native byte
    * order, the layout that native graphics calls read without conversion.
    */
   private final FloatBuffer floatBuffer(float[] data) {
      FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
      // After put the position sits at the end, so it is reset to 0 and readers start at the first
      // value; the Buffer cast binds the call to Buffer.position(int) instead of the narrower
      // override in later Java versions.
      buffer.put(data);
      ((Buffer)buffer).position(0);
      return buffer;
   }

   /**
    * Same as floatBuffer but with 2 bytes per short index.
    */
   private final ShortBuffer shortBuffer(short[] data) {
      ShortBuffer buffer = ByteBuffer.allocateDirect(data.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
      buffer.put(data);
      ((Buffer)buffer).position(0);
      return buffer;
   }

   /**
    * Lenses come first (vertices 0 to 33), then the temples (34 to 41), then the bridge (42 to
    * 45), 114 indices in all.
    */
   public final Ar3dMesh create3dAviators() {
      ArrayList<Float> positions = new ArrayList<Float>();
      ArrayList<Float> normals = new ArrayList<Float>();
      ArrayList<Float> uvs = new ArrayList<Float>();
      ArrayList<Short> indices = new ArrayList<Short>();
      addLens(positions, normals, uvs, indices, -0.35F, 0.0F, 0.26F, 0.22F);
      addLens(positions, normals, uvs, indices, 0.35F, 0.0F, 0.26F, 0.22F);
      // The temples at ±0.62 start just outside the lens rims, which reach ±0.61 in x.
      addTemple(positions, normals, uvs, indices, -0.62F, 0.09F);
      addTemple(positions, normals, uvs, indices, 0.62F, 0.09F);
      // Bridge quad between the two lenses
      short bridgeStart = (short)(positions.size() / 3);
      // The bridge spans x from -0.12 to 0.12 and y from 0.09 to 0.13 at the lens centre depth of
      // 0.08, joining the inner edges of the two lenses.
      positions.addAll(ArraysKt.asList(new Float[]{-0.12F, 0.13F, 0.08F}));
      positions.addAll(ArraysKt.asList(new Float[]{0.12F, 0.13F, 0.08F}));
      positions.addAll(ArraysKt.asList(new Float[]{-0.12F, 0.09F, 0.08F}));
      positions.addAll(ArraysKt.asList(new Float[]{0.12F, 0.09F, 0.08F}));
      normals.addAll(ArraysKt.asList(new Float[]{0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F}));
      uvs.addAll(ArraysKt.asList(new Float[]{0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F}));
      indices.addAll(
         ArraysKt.asList(new Short[]{bridgeStart, (short)(bridgeStart + 1), (short)(bridgeStart + 2), (short)(bridgeStart + 2), (short)(bridgeStart + 1), (short)(bridgeStart + 3)})
      );
      float[] posArray = CollectionsKt.toFloatArray(positions);
      float[] normalArray = CollectionsKt.toFloatArray(normals);
      float[] uvArray = CollectionsKt.toFloatArray(uvs);
      short[] indexArray = CollectionsKt.toShortArray(indices);
      // Every Ar3dMesh argument after the index count is a fixed value for this model; the same
      // argument pattern appears in the crown and helmet methods.
      return new Ar3dMesh(
         floatBuffer(posArray),
         floatBuffer(normalArray),
         floatBuffer(uvArray),
         shortBuffer(indexArray),
         indexArray.length,
         new float[]{0.1F, 0.12F, 0.15F, 0.88F},
         0.95F,
         0.05F,
         false,
         null,
         768,
         null
      );
   }

   /**
    * The ring is built from 33 steps of 4 vertices, with the last step repeating the first angle
    * so the texture seam closes.
    */
   public final Ar3dMesh create3dCrown() {
      ArrayList<Float> positions = new ArrayList<Float>();
      ArrayList<Float> normals = new ArrayList<Float>();
      ArrayList<Float> uvs = new ArrayList<Float>();
      ArrayList<Short> indices = new ArrayList<Short>();
      int i = 0;

      while (true) {
         float t = i / 32.0F;
         float angle = 2.0F * (float)Math.PI * t;
         float cosA = (float)Math.cos(angle);
         float sinA = (float)Math.sin(angle);
         // sin(2.5·angle)^4 peaks five times around the circle, for example at t = 0.1, where
         // 2.5·angle = π/2 gives spike = 1, an outer radius of 0.90 and a top of 0.58; at t = 0
         // the spike is 0, giving a radius of 0.82 and a top of 0.22.
         float spike = MathUtils.clamp((float)Math.pow((float)Math.sin(angle * 2.5F), 4.0), 0.0F, 1.0F);
         float baseR = 0.82F;
         float innerR = 0.76F;
         float outerR = baseR + 0.08F * spike;
         float yTop = 0.22F + 0.35999998F * spike;
         // Four vertices per step: outer bottom, outer top, inner bottom, inner top
         positions.addAll(ArraysKt.asList(new Float[]{0.82F * cosA, -0.05F, 0.82F * sinA}));
         normals.addAll(ArraysKt.asList(new Float[]{0.9F * cosA, -0.1F, 0.9F * sinA}));
         uvs.addAll(ArraysKt.asList(new Float[]{t, 0.0F}));
         positions.addAll(ArraysKt.asList(new Float[]{outerR * cosA, yTop, outerR * sinA}));
         normals.addAll(ArraysKt.asList(new Float[]{0.8F * cosA, 0.4F, 0.8F * sinA}));
         uvs.addAll(ArraysKt.asList(new Float[]{t, 1.0F}));
         positions.addAll(ArraysKt.asList(new Float[]{innerR * cosA, -0.05F, innerR * sinA}));
         normals.addAll(ArraysKt.asList(new Float[]{-0.9F * cosA, -0.1F, -0.9F * sinA}));
         uvs.addAll(ArraysKt.asList(new Float[]{t, 0.0F}));
         // The inner top is 94% of the outer top, so the rim slopes slightly inward.
         positions.addAll(ArraysKt.asList(new Float[]{innerR * cosA, yTop * 0.94F, innerR * sinA}));
         normals.addAll(ArraysKt.asList(new Float[]{-0.8F * cosA, 0.4F, -0.8F * sinA}));
         uvs.addAll(ArraysKt.asList(new Float[]{t, 1.0F}));
         // Vertex v of step x is at x·4 + v, and the n indices point to the same corners in the
         // next step.
         if (i == 32) {
            for (int x = 0; x < 32; x++) {
               short v0 = (short)(x * 4);
               short v1 = (short)(x * 4 + 1);
               short v2 = (short)(x * 4 + 2);
               short v3 = (short)(x * 4 + 3);
               short n0 = (short)((x + 1) * 4);
               short n1 = (short)((x + 1) * 4 + 1);
               short n2 = (short)((x + 1) * 4 + 2);
               short n3 = (short)((x + 1) * 4 + 3);
               // In order, these build the outer wall, the inner wall, the top strip and the
               // bottom strip: 8 triangles per step, so 32 steps give 768 indices.
               indices.addAll(ArraysKt.asList(new Short[]{v0, n0, v1, v1, n0, n1}));
               indices.addAll(ArraysKt.asList(new Short[]{v2, v3, n2, n2, v3, n3}));
               indices.addAll(ArraysKt.asList(new Short[]{v1, n1, v3, v3, n1, n3}));
               indices.addAll(ArraysKt.asList(new Short[]{v0, v2, n0, n0, v2, n2}));
            }

            float[] posArray = CollectionsKt.toFloatArray(positions);
            float[] normalArray = CollectionsKt.toFloatArray(normals);
            float[] uvArray = CollectionsKt.toFloatArray(uvs);
            short[] indexArray = CollectionsKt.toShortArray(indices);
            return new Ar3dMesh(
               floatBuffer(posArray),
               floatBuffer(normalArray),
               floatBuffer(uvArray),
               shortBuffer(indexArray),
               indexArray.length,
               new float[]{1.0F, 0.78F, 0.12F, 1.0F},
               0.96F,
               0.08F,
               false,
               null,
               768,
               null
            );
         }

         i++;
      }
   }

   public final Ar3dMesh create3dCyberVisor() {
      ArrayList<Float> positions = new ArrayList<Float>();
      ArrayList<Float> normals = new ArrayList<Float>();
      ArrayList<Float> uvs = new ArrayList<Float>();
      ArrayList<Short> indices = new ArrayList<Short>();
      int i = 0;

      while (true) {
         float u = i / 24.0F;
         // The angle sweeps evenly from -1.4137 to +1.4137 radians across 25 columns, with 0 at
         // the centre column.
         float angle = -1.4137167F + 2.8274333F * u;
         float cosA = (float)Math.cos(angle);
         float sinA = (float)Math.sin(angle);
         // At the centre column z = 0.85, while at the ends it is about 0.85·0.156 − 0.844·0.65 ≈
         // -0.42, so the band curves back around the sides.
         float z = 0.85F * cosA - (1.0F - cosA) * 0.65F;
         float height = 0.16F;
         positions.addAll(ArraysKt.asList(new Float[]{0.85F * sinA, -height, z}));
         normals.addAll(ArraysKt.asList(new Float[]{0.8F * sinA, -0.1F, cosA}));
         uvs.addAll(ArraysKt.asList(new Float[]{u, 0.0F}));
         positions.addAll(ArraysKt.asList(new Float[]{0.85F * sinA, height, z}));
         normals.addAll(ArraysKt.asList(new Float[]{0.8F * sinA, 0.2F, cosA}));
         uvs.addAll(ArraysKt.asList(new Float[]{u, 1.0F}));
         if (i == 24) {
            for (int x = 0; x < 24; x++) {
               short a0 = (short)(x * 2);
               short a1 = (short)(x * 2 + 1);
               short b0 = (short)((x + 1) * 2);
               short b1 = (short)((x + 1) * 2 + 1);
               // Column x holds vertices 2x (bottom) and 2x + 1 (top); 24 quads give 144 indices.
               indices.addAll(ArraysKt.asList(new Short[]{a0, b0, a1, a1, b0, b1}));
            }

            float[] posArray = CollectionsKt.toFloatArray(positions);
            float[] normalArray = CollectionsKt.toFloatArray(normals);
            float[] uvArray = CollectionsKt.toFloatArray(uvs);
            short[] indexArray = CollectionsKt.toShortArray(indices);
            // This call passes ten arguments instead of twelve, including true and a second
            // four-float array.
            return new Ar3dMesh(
               floatBuffer(posArray),
               floatBuffer(normalArray),
               floatBuffer(uvArray),
               shortBuffer(indexArray),
               indexArray.length,
               new float[]{0.0F, 0.9F, 1.0F, 0.85F},
               0.6F,
               0.04F,
               true,
               new float[]{0.0F, 0.95F, 1.0F, 1.0F}
            );
         }

         i++;
      }
   }

   /**
    * The dome is built first, so its indices start at 0, and the horns follow, starting at vertex
    * 273.
    */
   public final Ar3dMesh create3dVikingHelmet() {
      ArrayList<Float> positions = new ArrayList<Float>();
      ArrayList<Float> normals = new ArrayList<Float>();
      ArrayList<Float> uvs = new ArrayList<Float>();
      ArrayList<Short> indices = new ArrayList<Short>();
      int i = 0;

      // Upper hemisphere: 13 rings of 21 vertices
      while (true) {
         float v = i / 12.0F;
         // Theta goes from 0 at the rim to π/2 at the top, so ring 12 collapses to the single
         // point (0, 0.88, 0), repeated 21 times.
         float theta = (float)Math.PI / 2 * v;
         float sinTheta = (float)Math.sin(theta);
         float cosTheta = (float)Math.cos(theta);
         int j = 0;

         while (true) {
            float u = j / 20.0F;
            float phi = 2.0F * (float)Math.PI * u;
            float sinPhi = (float)Math.sin(phi);
            float cosPhi = (float)Math.cos(phi);
            float rY = 0.88F * cosTheta;
            float y = 0.88F * sinTheta;
            positions.addAll(ArraysKt.asList(new Float[]{rY * cosPhi, y, rY * sinPhi}));
            // Each normal is the unit direction from the origin, matching a sphere of radius 0.88.
            normals.addAll(ArraysKt.asList(new Float[]{cosPhi * cosTheta, sinTheta, sinPhi * cosTheta}));
            uvs.addAll(ArraysKt.asList(new Float[]{u, v}));
            // Both loops include their upper bound; only after the top ring's last vertex do the
            // index and horn passes run, so the dome ends with 13 × 21 = 273 vertices.
            if (j == 20) {
               if (i == 12) {
                  for (int x = 0; x < 12; x++) {
                     for (int col = 0; col < 20; col++) {
                        // Ring x column col is at x·21 + col; 12 × 20 quads give 1,440 indices.
                        short i0 = (short)(x * 21 + col);
                        short i1 = (short)((x + 1) * 21 + col);
                        short i2 = (short)(i0 + 1);
                        short b0 = (short)(i1 + 1);
                        indices.addAll(ArraysKt.asList(new Short[]{i0, i2, i1}));
                        indices.addAll(ArraysKt.asList(new Short[]{i1, i2, b0}));
                     }
                  }

                  // The mirrored horn comes first, at negative x, starting at vertex 273, and the
                  // second starts at 372; together they bring the total to 2,400 indices.
                  addHorn(positions, normals, uvs, indices, true);
                  addHorn(positions, normals, uvs, indices, false);
                  float[] posArray = CollectionsKt.toFloatArray(positions);
                  float[] normalArray = CollectionsKt.toFloatArray(normals);
                  float[] uvArray = CollectionsKt.toFloatArray(uvs);
                  short[] indexArray = CollectionsKt.toShortArray(indices);
                  return new Ar3dMesh(
                     floatBuffer(posArray),
                     floatBuffer(normalArray),
                     floatBuffer(uvArray),
                     shortBuffer(indexArray),
                     indexArray.length,
                     new float[]{0.7F, 0.72F, 0.76F, 1.0F},
                     0.88F,
                     0.2F,
                     false,
                     null,
                     768,
                     null
                  );
               }
               break;
            }

            j++;
         }

         i++;
      }
   }
}
