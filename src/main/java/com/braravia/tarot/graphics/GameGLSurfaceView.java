/*
 * Hosts either the older GameGLRenderer, built by the game constructor, or a TarotRenderer passed
 * to setRenderer after the layout constructor. It forwards each size change to whichever renderer
 * is set and queues every touch-down onto the GL thread. Both constructors request an OpenGL ES 2
 * context, which has to happen before any renderer is set.
 */
package com.braravia.tarot.graphics;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.tarot.render.TarotRenderer;

/**
 * GL view of the card table. It runs the table renderer, tells it the view size and hands it each
 * touch, which the renderer turns into a pick on its next frame.
 */
public class GameGLSurfaceView extends GLSurfaceView {

	public TarotRenderer tarotRenderer;
	public GameGLRenderer gameRenderer;

	/** The older GameActivity's table: runs GameGLRenderer on the game. */
	public GameGLSurfaceView(Context context, com.braravia.tarot.game.BaseGame game) {
		super(context);
		// GLSurfaceView requires the client version to be set before setRenderer, so this line
		// must come first.
		setEGLContextClientVersion(2);
		gameRenderer = new GameGLRenderer(context, game);
		super.setRenderer(gameRenderer);
	}

	public GameGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setEGLContextClientVersion(2);
	}

	/**
	 * Records the TarotRenderer for later size and touch forwarding. GLSurfaceView allows only one
	 * renderer per view and throws on a second call.
	 */
	public void setRenderer(TarotRenderer renderer) {
		tarotRenderer = renderer;
		super.setRenderer(renderer);
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		// Sizes arrive on the UI thread and are written straight into the renderer fields.
		if (tarotRenderer != null) {
			tarotRenderer.viewWidth = width;
			tarotRenderer.viewHeight = height;
		}
		if (gameRenderer != null) {
			gameRenderer.screenWidth = width;
			gameRenderer.screenHeight = height;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN leads to a pick; moves and lifts are consumed without any effect.
		if (event.getAction() == MotionEvent.ACTION_DOWN && gameRenderer != null) {
			final float x = event.getX();
			final float y = event.getY();
			// x and y are view pixels measured from the top left. picking runs on the GL thread,
			// where the renderer's state lives.
			queueEvent(() -> gameRenderer.picking(x, y));
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN && tarotRenderer != null) {
			final float x = event.getX();
			final float y = event.getY();
			// The touch fields are read on the GL thread, so they are set there too.
			queueEvent(() -> {
				tarotRenderer.touchX = x;
				tarotRenderer.touchY = y;
				tarotRenderer.touchPending = true;
			});
		}
		// Returning true keeps the rest of the gesture coming to this view, even when no renderer
		// is set.
		return true;
	}
}
