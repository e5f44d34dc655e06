/*
 * Renders the tarot table each frame with OpenGL ES 2.0 and turns touches into card selections.
 * onSurfaceCreated builds textures, shader programs and geometries on the GL thread, and
 * onSurfaceChanged sets the camera. onDrawFrame advances the game, resolves any pending touch,
 * then draws cloth, card names and cards. picking() only records a touch. The selection happens on
 * the next frame through color-coded picking, which reads back the pixel under the finger and
 * writes the choice into BaseGame's selectedCards, result and card objects.
 */
package com.braravia.tarot.graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.os.SystemClock;

import com.braravia.tarot.R;
import com.braravia.tarot.activity.GameActivity;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.gameobject.CardBackProgram;
import com.braravia.tarot.gameobject.CardFrontProgram;
import com.braravia.tarot.gameobject.CardGeometry;
import com.braravia.tarot.gameobject.CardObject;
import com.braravia.tarot.gameobject.CardPickingProgram;
import com.braravia.tarot.gameobject.ClothGeometry;
import com.braravia.tarot.gameobject.ClothObject;
import com.braravia.tarot.gameobject.ClothProgram;
import com.braravia.tarot.gameobject.NameGeometry;
import com.braravia.tarot.gameobject.NameObject;
import com.braravia.tarot.gameobject.NameProgram;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.tarot.render.Texture;

import com.braravia.tarot.utils.GameUtils;

public class GameGLRenderer implements GLSurfaceView.Renderer {

	public CardFrontProgram cardFrontProgram;
	public CardBackProgram cardBackProgram;
	public CardPickingProgram cardPickingProgram;
	public ClothProgram clothProgram;
	public NameProgram nameProgram;
	
	public NameGeometry nameGeometry;
	public CardGeometry cardGeometry;
	public ClothGeometry clothGeometry;
	
	public Texture cardFrontTexture;
	public Texture cardBackTexture;
	/**
	 * Holds one text texture per name slot, indexed in step with game.nameObjectList.
	 * onSurfaceCreated fills it with blank placeholders, and each one is replaced when its name
	 * changes.
	 */
	public final ArrayList nameTextures = new ArrayList();
	
	public final BaseGame game;
	
	public final float[] projectionMatrix = new float[16];
	public final float[] viewMatrix = new float[16];
	public final float[] viewProjectionMatrix = new float[16];
	
	/**
	 * Size of the touch coordinate space, used to flip y and to scale touches to the GL viewport.
	 */
	public int screenWidth;
	public int screenHeight;
	
	public float touchX;
	public float touchY;
	
	/**
	 * Set by picking() and cleared at the end of the next onDrawFrame, so each touch is resolved
	 * once.
	 */
	public boolean pickPending = false;
	
	public long lastFrameTime;
	
	public final Context context;
	public final Typeface typeface;
	
	public GameGLRenderer(Context context, BaseGame game) {
		this.context = context;
		this.game = game;
		this.typeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), "SFProDisplay-Semibold.ttf"), Typeface.NORMAL);
	}
	
	/**
	 * Drains the GL error queue by calling glGetError until it reports no error.
	 */
	public void checkGLError(final String label) {
		int error;
		while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
			GLUtils.getEGLErrorString(error);
		}
	}

	@Override
	public void onDrawFrame(GL10 gl) {		
		// deltaTime is in seconds, so 16 ms elapsed gives 0.016.
		final long time = SystemClock.elapsedRealtime();
		float deltaTime = (time - lastFrameTime) / 1000.0f;
		lastFrameTime = time;
		
		// Once the game is finished it is no longer updated, and the result button is requested on
		// every frame after that.
		if (game.state != BaseGame.State.FINISH) {
			game.update(deltaTime);
		} else {
			((GameActivity)context).showResultButton();
		}
		
		if (pickPending) {
			final float x = touchX;
			final float y = touchY;
			
			// A touch is only resolved while cards are being chosen and fewer than
			// maxSelectedCards are taken. Otherwise it is dropped.
			if (game.state == BaseGame.State.SELECT_CARD) {
				if (game.selectedCards.size() < game.maxSelectedCards) {
					int xi = (int) x;
					// Touch y grows downward and GL window y grows upward, so y is flipped. With
					// screenHeight 1920, a touch at y 100 reads GL row 1820.
					int yi = screenHeight - (int) y;

					int viewport[] = new int[4];
					GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);

					// Scales touch space to the viewport. A 540-wide viewport on a 1080-wide
					// screen gives 0.5, so touch x 800 reads pixel 400.
					float xf = (float) viewport[2] / (float) screenWidth;
					float yf = (float) viewport[3] / (float) screenHeight;

					// With blending on, overlapping cards would add their codes together, and
					// dithering could alter them. Both are therefore off while the code image is
					// drawn over a cleared black buffer.
					GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
					GLES20.glDisable(GLES20.GL_BLEND);
					GLES20.glDisable(GLES20.GL_DITHER);

					// Each selectable card is drawn with its 1-based index as color; the touched pixel tells which one was hit
					int code = 0;
					// code goes up for every card, selectable or not, so it always equals the list
					// index + 1 and c - 1 indexes cardObjectList directly. For example, the third
					// card draws red 3/255 and reads back 3.
					for (CardObject cardObject : game.cardObjectList) {
						code += 1;
						if (cardObject.state == CardObject.State.SELECTPOSITION) {
							cardPickingProgram.use(viewProjectionMatrix, cardObject.modelMatrix, code);
							cardGeometry.draw(cardPickingProgram);
						}
					}

					ByteBuffer b = ByteBuffer.allocateDirect(4);
					b.order(ByteOrder.nativeOrder());
					// Reads one RGBA pixel, whose byte 0 is red, the card code.
					GLES20.glReadPixels((int) (xi * xf), (int) (yi * yf), 1, 1, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, b);
					b.rewind();

					int c = (int) b.get(0);

					// Restores the state that the normal draw below expects.
					GLES20.glEnable(GLES20.GL_DITHER);
					GLES20.glEnable(GLES20.GL_BLEND);
					
					// 0 is the cleared background, so only c > 0 counts as a hit.
					if (c > 0) {
						// selectedCards is still empty when the first card is picked, so in
						// CoupleGame the prompt switches to the second-card text at that moment.
						if (GameUtils.isGameType(game, "CoupleGame")
								&& game.selectedCards.size() == 0) {
							((GameActivity)context).setChooseCardsText(
									context.getString(R.string.chooseTwoSecond));
						}
						
						game.cardObjectList.get(c-1).selected = true;
						game.selectedCards.add(c-1);
						// Records the 1-based order of selection, so the second pick gets 2.
						game.cardObjectList.get(c-1).endBackPosition = game.selectedCards.size();
						
						int cardNumber = 0;
						
						// Daily modes take the preset card for this pick, at the index of the
						// selection just added. Other modes draw from 1 to maxSelectedCards with a
						// fresh time-seeded Random until the number is not yet in result.
						if (GameUtils.isGameType(game, "DailyTarotGame") || GameUtils.isGameType(game, "DailyCardGame")) {
							cardNumber = game.preselectedCards.get(game.selectedCards.size() - 1);
						} else {
							do {
								cardNumber = new Random(System.currentTimeMillis()).nextInt(game.maxSelectedCards) + 1;			
							} while (game.result.contains(cardNumber));
						}
						
						game.cardObjectList.get(c-1).setCardNumber(cardNumber);
						game.result.add(cardNumber);
					}
				}
			}
			
			// Cleared whether or not a card was hit.
			pickPending = false;
		}

		// This clear also wipes the code image, so the picking pass never reaches the screen.
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		
		clothProgram.use();
		clothGeometry.draw(clothProgram);
		
		int i = 0;
		// i walks nameTextures in step with nameObjectList, so nameTextures needs at least as many
		// entries as there are name objects.
		for (NameObject nameObject : game.nameObjectList) {
			if(nameObject.textureNeedsUpdate) {
				// The card number maps to a string resource name, which is resolved to an id and
				// then to text at runtime. The old texture is released before it is replaced.
				String cardName = game.getCardNameStringResource(nameObject.cardNumber);
				
				Resources activity = context.getResources();
				int cardNameResId = activity.getIdentifier(cardName, "string", context.getPackageName());
				((Texture)nameTextures.get(i)).release();
			    String cardNameString = activity.getString(cardNameResId);
			    
				nameTextures.set(i, new Texture(cardNameString, typeface));
				nameObject.textureNeedsUpdate = false;
			}
			// Hidden names keep their texture slot but are not drawn.
			if (nameObject.state != NameObject.State.HIDDEN) {
				Texture texture = (Texture) nameTextures.get(i);
				nameProgram.use(viewProjectionMatrix, nameObject.modelMatrix, texture, nameObject.opacity);
				nameGeometry.draw(nameProgram);
			}
			i++;
		}
				
		// Sorting a copy keeps game.cardObjectList in its original order, which the picking codes
		// depend on. Collections.sort is stable, so the last comparator sets the main order and
		// the earlier two only break its ties.
		ArrayList<CardObject> cardObjectList = new ArrayList<CardObject>(game.cardObjectList);
		Collections.sort(cardObjectList, new CardComparator(9));
		Collections.sort(cardObjectList, new CardComparator(10));
		Collections.sort(cardObjectList, new CardComparator(11));
	   
		// Depth testing is not enabled here, so draw order decides which card covers which.
		// Flipped cards sample their atlas cell, and the others use the shared back texture.
		for (CardObject cardObject : cardObjectList) {
			if (cardObject.flipped) {
				cardFrontProgram.use(viewProjectionMatrix, cardObject.modelMatrix, cardFrontTexture, game.cardUVSize, cardObject.spriteIndex);
				cardGeometry.draw(cardFrontProgram);
			} else {
				cardBackProgram.use(viewProjectionMatrix, cardObject.modelMatrix, cardBackTexture);
				cardGeometry.draw(cardBackProgram);
			}
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {		
		GLES20.glViewport(0, 0, width, height);
				
		// Sets an 85° vertical field of view, with the aspect ratio taken from the surface, near
		// 0.01 and far 10. The camera sits at z = -3, looks at the origin and has y up. The
		// product is projection × view, and the shaders multiply it by each model matrix.
		Matrix.perspectiveM(projectionMatrix, 0, 85.0f, (float)width / (float)height, 0.01f, 10.0f);        
		Matrix.setLookAtM(viewMatrix, 0, 0.0f, 0.0f, -3.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
		Matrix.multiplyMM(viewProjectionMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
	}
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		
		// This runs on the GL thread with a new context, so every texture, program and buffer is
		// created here. Starting the frame clock here keeps the first deltaTime small.
		lastFrameTime = SystemClock.elapsedRealtime();
		
		GLES20.glDisable(GLES20.GL_CULL_FACE);
		GLES20.glEnable(GLES20.GL_BLEND);		
		// Source colors are treated as premultiplied by alpha, which matches how NameProgram
		// scales color and alpha together.
		GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		
		// The black clear color is also the code 0 that picking reads as "no card".
		GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		
		cardBackTexture = new Texture(context, R.drawable.carta_reverso);
		
		// MARSEILLE and any other value use the Marseille deck.
		switch (game.cardsType) {
		case EGYPTIAN:
			cardFrontTexture = new Texture(context, R.drawable.deck_egipcio);
			break;
		case GYPSY:
			cardFrontTexture = new Texture(context, R.drawable.deck_gitano);
			break;
		case ANGELS:
			cardFrontTexture = new Texture(context, R.drawable.deck_angeles);
			break;
		case MARSEILLE:
		default:
			cardFrontTexture = new Texture(context, R.drawable.deck_marsella);
			break;
		}
		
		clothProgram = new ClothProgram();
		cardFrontProgram = new CardFrontProgram();
        cardBackProgram = new CardBackProgram();
		cardPickingProgram = new CardPickingProgram();
        nameProgram = new NameProgram();

		clothGeometry = new ClothGeometry();
        cardGeometry = new CardGeometry();
        nameGeometry = new NameGeometry();
        
        // BirthCardGame gets no name slots. When cardsToSelect is 1 or 10 a single slot is made,
        // and otherwise one slot per card to select.
        if (!GameUtils.isGameType(game, "BirthCardGame")) {
	        int maxCards = game.cardsToSelect;        
	        if (maxCards == 1 || maxCards == 10) {
	        	nameTextures.add(new Texture("", typeface));
	        } else {
	        	for (int i = 0; i < game.cardsToSelect; i++) {
	        		nameTextures.add(new Texture("", typeface));
	        	}
	        }
	    }
		
		new ClothObject();
	}
	
	/**
	 * Called from touch handling, this only stores the point, and onDrawFrame resolves it on the
	 * GL thread at the next frame. A later call before that frame overwrites the point.
	 */
	public void picking(float x, float y) {
		pickPending = true;
		touchX = x;
		touchY = y;
	}

}
