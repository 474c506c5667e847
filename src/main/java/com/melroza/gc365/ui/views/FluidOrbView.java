/*
 * Hosts an OpenGL ES 2.0 orb on a translucent surface placed above other windows, with an RGBA
 * 8-bit config and a 16-bit depth buffer. A FluidOrbRenderer built with this view draws
 * continuously, and the setters only convert input into the volatile fields it reads on the GL
 * thread.
 */
package com.melroza.gc365.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import unnamed.FluidOrbRenderer;
import androidx.core.math.MathUtils;

/**
 * Translucent OpenGL surface that renders the orb. The volatile fields are read by the
 * renderer on the GL thread.
 */
public final class FluidOrbView extends GLSurfaceView {

    public volatile float orbRed = 0.1f;
    public volatile float orbGreen = 0.45f;
    public volatile float orbBlue = 0.95f;

    public volatile float speechEnergy = 0f;
    public volatile float smoothEnergy = 0f;
    public volatile boolean deepThinking = false;

    public FluidOrbView(Context context) {
        this(context, null);
    }

    public FluidOrbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FluidOrbRenderer renderer = new FluidOrbRenderer(this);
        
        // OpenGL ES 2.0
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        
        setRenderer(renderer);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    public final void setSpeechEnergy(float rawEnergyDb) {
        // Map the raw level range 1.5..10 onto 0..1
        this.speechEnergy = MathUtils.clamp((rawEnergyDb - 1.5f) / 8.5f, 0f, 1f);
    }

    public final void setDeepThinking(boolean thinking) {
        this.deepThinking = thinking;
    }

    public final void setOrbColor(@NonNull String colorHex) {
        // Color.parseColor throws on text it cannot parse; the exception is swallowed, so the orb
        // keeps its previous color.
        try {
            int parsedColor = Color.parseColor(colorHex);
            setOrbColorInt(parsedColor);
        } catch (Exception ignored) {
        }
    }

    public final void setOrbColorInt(int colorInt) {
        // Each channel is scaled to 0..1 for the renderer; the alpha channel is dropped.
        orbRed = Color.red(colorInt) / 255.0f;
        orbGreen = Color.green(colorInt) / 255.0f;
        orbBlue = Color.blue(colorInt) / 255.0f;
    }
}
