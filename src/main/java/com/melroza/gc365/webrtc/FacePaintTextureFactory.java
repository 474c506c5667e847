/*
 * Draws face paint overlays into 512×512 ARGB bitmaps and keeps each finished bitmap in a static
 * map, so every texture id is drawn at most once per process. getTexture checks the map, picks one
 * private drawing routine by id, and stores the result only when a routine ran. Each routine uses
 * one Paint for all of its shapes and changes color, style and stroke width between them, so the
 * setter calls before each draw decide how it looks. All coordinates are fractions of the side
 * length, so the shapes scale with it.
 */
package com.melroza.gc365.webrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Draws face paint overlay bitmaps and caches them by texture id.
 */
public final class FacePaintTextureFactory {

    /**
     * Single shared instance; the private constructor stops any others from being made.
     */
    public static final FacePaintTextureFactory INSTANCE = new FacePaintTextureFactory();

    /**
     * Static, so every caller shares it; entries are only ever added here, and each one maps a
     * texture id to its finished bitmap.
     */
    private static final Map<String, Bitmap> cache = new LinkedHashMap<>();

    private FacePaintTextureFactory() {
    }

    /**
     * Returns the cached bitmap object itself, so anything drawn on it later is seen by every
     * later caller for that id.
     */
    public final Bitmap getTexture(Context context, String textureId) {
        // A null textureId throws NullPointerException here, because equals is called on it.
        if (textureId.equals("none")) return null;
        Bitmap cached = cache.get(textureId);
        if (cached != null) return cached;

        // Every routine scales by this side length: for example s * 0.35f = 179.2 px and s * 0.12f
        // = 61.44 px.
        int size = 512;
        // A new ARGB_8888 bitmap starts fully transparent, so pixels that no routine paints stay
        // see-through in the overlay.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        switch (textureId) {
            case "facepaint_skull":
                drawCalaveraSkull(canvas, size);
                break;
            case "facepaint_joker":
                drawJokerSmile(canvas, size);
                break;
            case "facepaint_tribal":
                drawTribalWarPaint(canvas, size);
                break;
            case "facepaint_anime":
                drawAnimeBlush(canvas, size);
                break;
            case "facepaint_cyber":
                drawCyberpunkNeon(canvas, size);
                break;
            case "facepaint_gold":
                drawGoldFiligree(canvas, size);
                break;
            // Unknown ids return null; the bitmap just allocated is dropped and nothing is cached
            // for that id.
            default:
                return null;
        }

        // Only reached after a drawing routine ran, so "none" and unknown ids never enter the map.
        cache.put(textureId, bitmap);
        return bitmap;
    }

    /**
     * Calavera skull makeup with gold dot rings around the eye sockets.
     */
    private void drawCalaveraSkull(Canvas canvas, int size) {
        float s = (float) size;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Dark eye sockets
        paint.setColor(Color.parseColor("#E0111111"));
        paint.setStyle(Paint.Style.FILL);
        // Socket centers are mirrored about x = 0.5s. With s = 512 the left socket is at (179.2,
        // 204.8) with radius 61.44.
        canvas.drawCircle(s * 0.35f, s * 0.4f, s * 0.12f, paint);
        canvas.drawCircle(s * 0.65f, s * 0.4f, s * 0.12f, paint);

        // Gold rings of dots around each socket
        paint.setColor(Color.parseColor("#FFD700"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(s * 0.015f);
        // Twelve dots at 30° steps make a full ring of radius 0.14s, just outside the 0.12s socket
        // edge. For example, i = 3 gives 90°, so the dot sits at (0.35s, 0.54s).
        for (int i = 0; i < 12; i++) {
            double angle = Math.toRadians(i * 30.0);
            float px = s * 0.35f + (float) (Math.cos(angle) * (s * 0.14f));
            float py = s * 0.4f + (float) (Math.sin(angle) * (s * 0.14f));
            canvas.drawCircle(px, py, s * 0.02f, paint);

            float px2 = s * 0.65f + (float) (Math.cos(angle) * (s * 0.14f));
            float py2 = s * 0.4f + (float) (Math.sin(angle) * (s * 0.14f));
            canvas.drawCircle(px2, py2, s * 0.02f, paint);
        }

        // Nose cavity
        Path nosePath = new Path();
        // Four points: tip, lower left, a raised middle notch and lower right; close() joins them
        // back to the tip, and the shape is then filled.
        nosePath.moveTo(s * 0.5f, s * 0.5f);
        nosePath.lineTo(s * 0.46f, s * 0.58f);
        nosePath.lineTo(s * 0.5f, s * 0.56f);
        nosePath.lineTo(s * 0.54f, s * 0.58f);
        nosePath.close();
        paint.setColor(Color.parseColor("#FF111111"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(nosePath, paint);

        // Teeth grid
        paint.setColor(Color.parseColor("#FF111111"));
        // The stroke width must be set again here, because the nose step switched the paint to
        // FILL.
        paint.setStrokeWidth(s * 0.02f);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(s * 0.28f, s * 0.78f, s * 0.72f, s * 0.78f, paint);
        // Nine vertical teeth lines start at x = 0.32s and step by 0.045s to 0.68s (163.84 to
        // 348.16 px at 512). Each runs from 0.73s to 0.83s, crossing the horizontal line at 0.78s.
        for (int i = 0; i < 9; i++) {
            float tx = (i * 0.045f + 0.32f) * s;
            canvas.drawLine(tx, s * 0.73f, tx, s * 0.83f, paint);
        }

        // Pink cross accent on the forehead
        paint.setColor(Color.parseColor("#FFFF4081"));
        // The style is still STROKE from the teeth step, so only the width and color change for
        // the cross.
        paint.setStrokeWidth(s * 0.015f);
        canvas.drawLine(s * 0.5f, s * 0.12f, s * 0.5f, s * 0.28f, paint);
        canvas.drawLine(s * 0.42f, s * 0.18f, s * 0.58f, s * 0.18f, paint);
    }

    /**
     * Gold filigree mask outline with ruby accents.
     */
    private void drawGoldFiligree(Canvas canvas, int size) {
        float s = (float) size;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(Color.parseColor("#E6FFD700"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(s * 0.02f);

        // Four cubic segments make one closed loop. It runs from the left corner (0.2s, 0.32s) up
        // and down to a center dip at 0.38s, on to the right corner (0.8s, 0.32s), and down to a
        // bottom center at 0.48s. The loop is only stroked, never filled.
        Path p = new Path();
        // Mask outline
        p.moveTo(s * 0.2f, s * 0.32f);
        p.cubicTo(s * 0.35f, s * 0.22f, s * 0.45f, s * 0.32f, s * 0.5f, s * 0.38f);
        p.cubicTo(s * 0.55f, s * 0.32f, s * 0.65f, s * 0.22f, s * 0.8f, s * 0.32f);
        p.cubicTo(s * 0.9f, s * 0.45f, s * 0.7f, s * 0.55f, s * 0.5f, s * 0.48f);
        p.cubicTo(s * 0.3f, s * 0.55f, s * 0.1f, s * 0.45f, s * 0.2f, s * 0.32f);
        p.close();
        canvas.drawPath(p, paint);

        // Ruby accents
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FFFF1744"));
        canvas.drawCircle(s * 0.5f, s * 0.28f, s * 0.025f, paint);
        canvas.drawCircle(s * 0.22f, s * 0.35f, s * 0.018f, paint);
        canvas.drawCircle(s * 0.78f, s * 0.35f, s * 0.018f, paint);
    }

    /**
     * Joker smile with blue diamonds over the eyes.
     */
    private void drawJokerSmile(Canvas canvas, int size) {
        float s = (float) size;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Crimson smile
        paint.setColor(Color.parseColor("#E6D50000"));
        paint.setStyle(Paint.Style.FILL);
        Path p = new Path();
        // Two quadratic curves share their endpoints, with control points at y = 0.92s and y =
        // 0.8s. Filling the area between them gives a crescent-shaped smile.
        p.moveTo(s * 0.18f, s * 0.7f);
        p.quadTo(s * 0.5f, s * 0.92f, s * 0.82f, s * 0.7f);
        p.quadTo(s * 0.5f, s * 0.8f, s * 0.18f, s * 0.7f);
        p.close();
        canvas.drawPath(p, paint);

        // Diamond motif accents
        paint.setColor(Color.parseColor("#E60091EA"));
        // Arrays.asList boxes the two center x values and the loop unboxes them. Each diamond
        // spans 0.26s to 0.54s vertically and ±0.06s horizontally, and is filled because the style
        // is still FILL.
        for (float cx : Arrays.asList(s * 0.35f, s * 0.65f)) {
            Path d = new Path();
            d.moveTo(cx, s * 0.26f);
            d.lineTo(cx + s * 0.06f, s * 0.4f);
            d.lineTo(cx, s * 0.54f);
            d.lineTo(cx - s * 0.06f, s * 0.4f);
            d.close();
            canvas.drawPath(d, paint);
        }

        // Center nose dot
        paint.setColor(Color.parseColor("#E6D50000"));
        // Uses the same color as the smile; at s = 512 the radius is 23.04 px.
        canvas.drawCircle(s * 0.5f, s * 0.55f, s * 0.045f, paint);
    }

    /**
     * War paint stripes and a triangle marking.
     */
    private void drawTribalWarPaint(Canvas canvas, int size) {
        float s = (float) size;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Thick diagonal crimson slashes on both cheeks
        paint.setColor(Color.parseColor("#E6C62828"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(s * 0.045f);

        // Each left slash rises toward the face center, ending 0.07s higher than it starts, and
        // the three slashes step 0.08s down the cheek. The right three mirror them with x replaced
        // by 1 − x.
        canvas.drawLine(s * 0.12f, s * 0.52f, s * 0.36f, s * 0.45f, paint);
        canvas.drawLine(s * 0.14f, s * 0.60f, s * 0.38f, s * 0.53f, paint);
        canvas.drawLine(s * 0.16f, s * 0.68f, s * 0.40f, s * 0.61f, paint);

        canvas.drawLine(s * 0.88f, s * 0.52f, s * 0.64f, s * 0.45f, paint);
        canvas.drawLine(s * 0.86f, s * 0.60f, s * 0.62f, s * 0.53f, paint);
        canvas.drawLine(s * 0.84f, s * 0.68f, s * 0.60f, s * 0.61f, paint);

        // Dark triangle marking
        paint.setColor(Color.parseColor("#E6212121"));
        paint.setStyle(Paint.Style.FILL);
        // The apex at y = 0.30s lies below the 0.14s base, so the triangle points down.
        Path v = new Path();
        v.moveTo(s * 0.5f, s * 0.30f);
        v.lineTo(s * 0.44f, s * 0.14f);
        v.lineTo(s * 0.56f, s * 0.14f);
        v.close();
        canvas.drawPath(v, paint);
    }

    /**
     * Anime pink blush cheeks with white highlights.
     */
    private void drawAnimeBlush(Canvas canvas, int size) {
        float s = (float) size;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Soft pink blush on both cheeks
        paint.setShader(new RadialGradient(s * 0.30f, s * 0.55f, s * 0.12f, 
            new int[]{Color.parseColor("#99FF4081"), Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
        paint.setStyle(Paint.Style.FILL);
        // The circle radius matches the gradient radius of 0.12s, so the fill fades to transparent
        // exactly at the circle edge.
        canvas.drawCircle(s * 0.30f, s * 0.55f, s * 0.12f, paint);

        // A new gradient is needed for each cheek, because a RadialGradient's center is fixed in
        // canvas coordinates.
        paint.setShader(new RadialGradient(s * 0.70f, s * 0.55f, s * 0.12f, 
            new int[]{Color.parseColor("#99FF4081"), Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
        canvas.drawCircle(s * 0.70f, s * 0.55f, s * 0.12f, paint);
        // The shader must be cleared; while a shader is set it supplies the fill instead of the
        // paint color, so the white highlights would not be white.
        paint.setShader(null);

        // Small white highlights
        paint.setColor(Color.WHITE);
        // The highlights sit 0.02s up and outward from each cheek center, inside the blush.
        canvas.drawCircle(s * 0.28f, s * 0.53f, s * 0.015f, paint);
        canvas.drawCircle(s * 0.72f, s * 0.53f, s * 0.015f, paint);
    }

    /**
     * Cyberpunk neon eyepiece and visor lines.
     */
    private void drawCyberpunkNeon(Canvas canvas, int size) {
        float s = (float) size;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Neon cyan eyepiece
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(s * 0.018f);
        paint.setColor(Color.parseColor("#FF00E5FF"));

        // Circular lens with crosshair
        float ex = s * 0.35f;
        float ey = s * 0.40f;
        // The outer ring has radius 0.14s. The inner ring uses radius 0.08s and a thinner stroke.
        // The crosshair spans 0.17s on each side of the lens center (0.18s to 0.52s horizontally),
        // so it reaches past the outer ring.
        canvas.drawCircle(ex, ey, s * 0.14f, paint);
        paint.setStrokeWidth(s * 0.008f);
        canvas.drawCircle(ex, ey, s * 0.08f, paint);
        canvas.drawLine(s * 0.18f, ey, s * 0.52f, ey, paint);
        canvas.drawLine(ex, s * 0.23f, ex, s * 0.57f, paint);

        // Pink visor segment
        paint.setColor(Color.parseColor("#FFFF007F"));
        paint.setStrokeWidth(s * 0.015f);
        // An open polyline that is never closed, so stroking draws only the three segments.
        Path visor = new Path();
        visor.moveTo(s * 0.65f, s * 0.50f);
        visor.lineTo(s * 0.78f, s * 0.50f);
        visor.lineTo(s * 0.88f, s * 0.62f);
        visor.lineTo(s * 0.88f, s * 0.75f);
        canvas.drawPath(visor, paint);
        // A filled dot caps the polyline's last point at (0.88s, 0.75s).
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(s * 0.88f, s * 0.75f, s * 0.02f, paint);

        // Neon rectangle near the top
        paint.setColor(Color.parseColor("#FF00E5FF"));
        // STROKE must be restored, because the capping dot left the paint in FILL.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(s * 0.012f);
        canvas.drawRect(s * 0.40f, s * 0.15f, s * 0.60f, s * 0.22f, paint);
    }
}
