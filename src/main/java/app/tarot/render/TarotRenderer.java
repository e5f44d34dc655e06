/*
 * Runs a tarot card scene on the GL thread. onSurfaceCreated builds the textures, shader programs
 * and meshes; onSurfaceChanged sets the viewport and a fixed perspective camera. Each onDrawFrame
 * advances the reading's state machine and moves card and name objects by the elapsed time. It
 * then turns a pending touch into a card pick through an offscreen color-index pass, and draws the
 * background, the name labels and the cards in a depth order of its own. It shares the game's
 * object lists with the state holder, reading and posting its state and appending picked indices
 * and card numbers to the game.
 */
package app.tarot.render;

import android.content.Context;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.SystemClock;

import com.braravia.tarot.R;
import com.braravia.tarot.game.BaseGame;
import com.braravia.tarot.game.BirthCardGame;
import com.braravia.tarot.game.DailyCardGame;
import com.braravia.tarot.game.DailyTarotGame;
import com.braravia.tarot.game.GameStateHolder;
import com.braravia.tarot.game.WeeklyGame;
import com.braravia.tarot.gameobject.CardBackProgram;
import com.braravia.tarot.gameobject.CardFrontProgram;
import com.braravia.tarot.gameobject.CardGeometry;
import com.braravia.tarot.gameobject.CardObject;
import com.braravia.tarot.gameobject.CardPickingProgram;
import com.braravia.tarot.gameobject.ClothGeometry;
import com.braravia.tarot.gameobject.NameGeometry;
import com.braravia.tarot.gameobject.NameObject;
import com.braravia.tarot.gameobject.NameProgram;
import com.braravia.tarot.graphics.Geometry;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Objects;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class TarotRenderer
        implements GLSurfaceView.Renderer {

    public final GameStateHolder gameStateHolder;
    public final BaseGame game;

    public final Context context;

    /**
     * Stores the elapsed-realtime value in milliseconds. It is reset in onSurfaceCreated, so the
     * first frame after a new surface does not see a large step.
     */
    public long lastFrameTime;

    public ShaderProgram backgroundProgram;
    public CardFrontProgram flippedProgram;
    public CardBackProgram backProgram;
    public CardPickingProgram selectProgram;
    public NameProgram textProgram;

    /**
     * Mesh roles: fullscreenMesh is the background cloth, nameMesh is a label quad, and selectMesh
     * is shared by the picking, card-front and card-back passes.
     */
    public Geometry fullscreenMesh, selectMesh, nameMesh;

    public final Typeface nameTypeface;

    public Texture frontTexture, backTexture;
    /**
     * Slot i holds the label texture for entry i of the game's nameObjectList, and onDrawFrame
     * indexes both lists with the same counter.
     */
    public final ArrayList<Texture> nameTextures            = new ArrayList<>();
    /**
     * mvpMatrix holds only projection × view. Each object's model matrix is sent as a separate
     * uniform.
     */
    public final float[]            projectionMatrix        = new float[16],
                                    viewMatrix              = new float[16],
                                    mvpMatrix               = new float[16];


    /**
     * A touch is recorded in these fields and consumed by the next onDrawFrame, which clears the
     * flag whether or not the touch picked a card.
     */
    public boolean touchPending = false;

    public float touchX;

    public float touchY;

    /**
     * The view size, in the same units as touchX and touchY, used to flip the touch y and scale it
     * to the GL viewport.
     */
    public int viewWidth;

    public int viewHeight;

    public TarotRenderer(
            final Context context,
            final BaseGame game,
            final GameStateHolder gameStateHolder
    ) {
        this.context         = context;
        this.game            = game;
        this.gameStateHolder = gameStateHolder;

        // The asset font is loaded once here and reused for every name label texture.
        this.nameTypeface = Typeface.create(
                Typeface.createFromAsset(context.getAssets(), "SFProDisplay-Semibold.ttf"),
                Typeface.NORMAL
        );
    }

    // ------------------------------------------------------------------------------
    //    region GLSurfaceView.Renderer interface methods
    // ------------------------------------------------------------------------------

    /**
     * Main render method called in the OpenGL thread.
     */
    @Override public final void onDrawFrame(final GL10 gl) {
        // Update타이머
        final var currentTime = SystemClock.elapsedRealtime();
        // Converts the millisecond gap to seconds, e.g. a gap of 16 ms gives 0.016.
        final var deltaT      = (float) (currentTime - this.lastFrameTime) / 1000;
        this.lastFrameTime = currentTime;

        // Update state, if needed
        if(this.gameStateHolder.state.getValue() != BaseGame.State.FINISH) {
            if(this.gameStateHolder.state.getValue() == BaseGame.State.START) {
                // START ends only after every card has stopped moving, so the player cannot pick
                // during the deal.
                if (this.gameStateHolder.game.allCardsStopped()) {
                    this.gameStateHolder.state.postValue(BaseGame.State.SELECT_CARD);
                }
            } else if(this.gameStateHolder.state.getValue() == BaseGame.State.SELECT_CARD) {
                if (!this.gameStateHolder.game.selectedCards.isEmpty()) {
                    // The newest pick is the last entry of selectedCards; once that card has left
                    // BACKED, the scene moves on to show it.
                    if (this.gameStateHolder.game.cardObjectList.get(this.gameStateHolder.game.selectedCards.get(this.gameStateHolder.game.selectedCards.size() - 1)).state != CardObject.State.BACKED) {
                        this.gameStateHolder.state.postValue(BaseGame.State.SHOW_SELECTED);
                        // While picks remain, a new card is added at the picked card's
                        // startSelectPosition, which refills the gap in the spread.
                        if (this.gameStateHolder.game.selectedCards.size() != this.gameStateHolder.game.cardsToSelect) {
                            final var newCard = this.gameStateHolder.game
                                    .cardObjectList
                                    .get(this.gameStateHolder.game.selectedCards.get(this.gameStateHolder.game.selectedCards.size() - 1))
                                    .startSelectPosition;
                            this.gameStateHolder.game.cardObjectList.add(
                                    new CardObject(
                                            newCard
                                    )
                            );
                        }
                        else {
                            // After the last pick, the remaining cards are sent away instead.
                            this.gameStateHolder.game.hideUnselectedCards();
                        }
                    }
                }
            } else if(this.gameStateHolder.state.getValue() == BaseGame.State.SHOW_SELECTED) {
                // Waits until the newest picked card is BACKED again before showing its name.
                if (this.gameStateHolder.game.cardObjectList.get(this.gameStateHolder.game.selectedCards.get(this.gameStateHolder.game.selectedCards.size() - 1)).state == CardObject.State.BACKED) {
                    final int index;
                    // With 2, 3, 4, 5 or 7 picks, each pick gets its own label (index = picks so
                    // far − 1, e.g. the third pick uses label 2). Any other count reuses label 0.
                    // onSurfaceCreated creates the label textures to match.
                    if(this.gameStateHolder.game.cardsToSelect == 2 || this.gameStateHolder.game.cardsToSelect == 3 || this.gameStateHolder.game.cardsToSelect == 4 || this.gameStateHolder.game.cardsToSelect == 5 || this.gameStateHolder.game.cardsToSelect == 7) {
                        index = this.gameStateHolder.game.selectedCards.size() - 1;
                    }
                    else {
                        index = 0;
                    }

                    this.gameStateHolder.game.nameObjectList.get(index).position.x = this.gameStateHolder.game.cardObjectList.get(this.gameStateHolder.game.selectedCards.get(this.gameStateHolder.game.selectedCards.size() - 1)).position.x;
                    // The label is placed 0.770 units below the card on y, with the card's x and
                    // z.
                    this.gameStateHolder.game.nameObjectList.get(index).position.y = this.gameStateHolder.game.cardObjectList.get(this.gameStateHolder.game.selectedCards.get(this.gameStateHolder.game.selectedCards.size() - 1)).position.y - 0.770f;
                    this.gameStateHolder.game.nameObjectList.get(index).position.z = this.gameStateHolder.game.cardObjectList.get(this.gameStateHolder.game.selectedCards.get(this.gameStateHolder.game.selectedCards.size() - 1)).position.z;
                    // The text is the card number most recently appended to result by the touch
                    // handling.
                    this.gameStateHolder.game.nameObjectList.get(index).setText(this.gameStateHolder.game.result.get(this.gameStateHolder.game.result.size() - 1));
                    this.gameStateHolder.game.nameObjectList.get(index).state = NameObject.State.SHOWING;
                    this.gameStateHolder.state.postValue(BaseGame.State.SHOW_SELECTED_NAME);
                }
            } else if(this.gameStateHolder.state.getValue() == BaseGame.State.SHOW_SELECTED_NAME) {
                final int index;
                if(this.gameStateHolder.game.cardsToSelect == 2 || this.gameStateHolder.game.cardsToSelect == 3 || this.gameStateHolder.game.cardsToSelect == 4 || this.gameStateHolder.game.cardsToSelect == 5 || this.gameStateHolder.game.cardsToSelect == 7) {
                    index = this.gameStateHolder.game.selectedCards.size() - 1;
                }
                else {
                    index = 0;
                }
                // Moves on only once the label has finished appearing.
                if(this.gameStateHolder.game.nameObjectList.get(index).state == NameObject.State.SHOWN) {
                    // When all picks are done, the unselected cards are hidden; otherwise the
                    // scene returns to START to wait for the cards to settle before the next pick.
                    if(this.gameStateHolder.game.selectedCards.size() == this.gameStateHolder.game.cardsToSelect) {
                        this.gameStateHolder.state.postValue(BaseGame.State.HIDE_UNSELECTED);
                    } else {
                        this.gameStateHolder.state.postValue(BaseGame.State.START);
                    }
                }
            } else if(this.gameStateHolder.state.getValue() == BaseGame.State.HIDE_UNSELECTED) {
                // FINISH is posted only once the hiding animation has stopped.
                if (this.gameStateHolder.game.allCardsStopped()) {
                    this.gameStateHolder.state.postValue(BaseGame.State.FINISH);
                }
            }
            // Each card also gets its list index and the pick count, which its update can use for
            // layout.
            for(int i = 0; i < this.gameStateHolder.game.cardObjectList.size(); i++) this.gameStateHolder.game.cardObjectList.get(i).update(deltaT, this.gameStateHolder.game.cardsToSelect, i);
            for(final var name : this.gameStateHolder.game.nameObjectList) name.update(deltaT);
        }

        if(this.touchPending) {
            final var tX = this.touchX;
            final var tY = this.touchY;
            // Touches outside SELECT_CARD are dropped, and so is any touch once maxSelectedCards
            // picks have been made.
            if (this.gameStateHolder.state.getValue() == BaseGame.State.SELECT_CARD) {
                if (this.game.selectedCards.size() < this.game.maxSelectedCards) {
                    final var x = (int) tX;
                    // Touch coordinates grow downwards from the top, while glReadPixels counts
                    // rows from the bottom, so y is flipped: a touch at 100 in a 1920-high view
                    // reads row 1820.
                    final var y = this.viewHeight - (int) tY;
                    {
                        final var viewport = new int[4];
                        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
                        // Scales view coordinates to the viewport size. For a matching view both
                        // factors are 1.
                        final var x_scale  = (float) viewport[2] / this.viewWidth;
                        final var y_scale  = (float) viewport[3] / this.viewHeight;

                        // The picking pass draws into the normal framebuffer. The regular render
                        // below clears it again, so the index colors never reach the screen.
                        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                        // Blending and dithering could change the written color, which must come
                        // back as the exact index. Both are turned back on after the read.
                        GLES20.glDisable(GLES20.GL_BLEND);
                        GLES20.glDisable(GLES20.GL_DITHER);

                        // Draw the selectable cards, each with its 1-based index as color, for picking
                        var i = 0;

                        // The counter advances for every card, selectable or not, so the code
                        // stays equal to the card's list index + 1. Code 0 is left for "no card",
                        // since the clear leaves that pixel at 0.
                        for (final CardObject card : this.game.cardObjectList) {
                            i++;
                            if (card.state == CardObject.State.SELECTPOSITION) {
                                final var selectProg = this.selectProgram;
                                final var model      = card.modelMatrix;

                                GLES20.glUseProgram(selectProg.program);
                                GLES20.glUniformMatrix4fv(selectProg.viewProjectionMatrixLocation, 1, false, this.mvpMatrix, 0);
                                GLES20.glUniformMatrix4fv(selectProg.modelMatrixLocation, 1, false, model, 0);
                                GLES20.glUniform1i(selectProg.codeLocation, i);

                                this.selectMesh.draw(this.selectProgram);
                            }
                        }

                        final var buff = ByteBuffer.allocateDirect(4);
                        buff.order(ByteOrder.nativeOrder());

                        // Reads back the single pixel under the touch as four RGBA bytes.
                        GLES20.glReadPixels((int) (x * x_scale), (int) (y * y_scale), 1, 1, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buff);

                        ((Buffer) buff).rewind();

                        // Only the first byte, red, is used as the picked code.
                        final var pixel = buff.get(0);

                        GLES20.glEnable(GLES20.GL_DITHER);
                        GLES20.glEnable(GLES20.GL_BLEND);

                        // A hit selects card pixel − 1. For example, code 3 selects cardObjectList
                        // entry 2.
                        if (pixel > 0) {
                            this.game.cardObjectList.get(pixel - 1).selected = true;
                            this.game.selectedCards.add(pixel - 1);
                            // endBackPosition is the 1-based order of this pick, e.g. 1 for the
                            // first. The depth sort below uses it, and 0 means never picked.
                            this.game.cardObjectList.get(pixel - 1).endBackPosition = this.game.selectedCards.size();
                            int cardNumber;

                            // Daily and weekly games take their cards from a fixed list: the n-th
                            // pick gets preselectedCards entry n, counting from 0.
                            if(this.game instanceof DailyTarotGame || this.game instanceof DailyCardGame || this.game instanceof WeeklyGame) {
                                cardNumber = this.game.preselectedCards.get(this.game.result.size());
                            } else {
                                do {
                                    // This yields 1 to maxSelectedCards, e.g. 1 to 22 for 22, and
                                    // retries until the number is not already in result.
                                    cardNumber = new Random(System.currentTimeMillis()).nextInt(this.game.maxSelectedCards) + 1;
                                } while (this.game.result.contains(cardNumber));
                            }

                            // The chosen number is given to the card and appended to result, whose
                            // last entry becomes the label text in SHOW_SELECTED.
                            this.game.cardObjectList.get(pixel - 1).setCardNumber(cardNumber);

                            this.game.result.add(cardNumber);
                            Objects.toString(this.game.result);
                        }
                    }
                }
            }
            // Cleared after handling so each touch is processed once.
            this.touchPending = false;
        }

        // ------------------------------------------------------------------------------
        //    Render!
        // ------------------------------------------------------------------------------

        // Clear current targets
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // 배경그리기
        {
            // The background shader ignores the camera, so this mesh's vertices are taken as
            // clip-space positions.
            final var program = this.backgroundProgram;

            GLES20.glUseProgram(program.program);

            this.fullscreenMesh.draw(program);
        }

        // 카드 이름 그리기
        {
            var i = 0;

            for (final var name : this.game.nameObjectList) {
                // The texture is rebuilt only when the name asks for it. The card's string
                // resource is looked up by the name that getCardNameStringResource returns, and
                // the old GL texture in the same slot is deleted first.
                if (name.textureNeedsUpdate) {
                    final var context    = this.context;
                    final var resources  = context.getResources();
                    final var packageArg = context.getPackageName();
                    final var resource   = resources.getIdentifier(this.game.getCardNameStringResource(name.cardNumber), "string", packageArg);
                    GLES20.glDeleteTextures(1, this.nameTextures.get(i).textureId, 0);
                    this.nameTextures.set(i, new Texture(resources.getString(resource), this.nameTypeface));
                    name.textureNeedsUpdate = false;
                }

                // Hidden labels keep their slot, because i still advances below, but are not
                // drawn.
                if (name.state != NameObject.State.HIDDEN) {
                    final var texture = this.nameTextures.get(i);
                    final var program = this.textProgram;
                    final var model   = name.modelMatrix;
                    final var opacity = name.opacity;

                    GLES20.glUseProgram(program.program);
                    GLES20.glUniformMatrix4fv(program.viewProjectionMatrixLocation, 1, false, this.mvpMatrix, 0);
                    GLES20.glUniformMatrix4fv(program.modelMatrixLocation, 1, false, model, 0);
                    // The label's opacity goes to the shader, so it can fade in while SHOWING.
                    GLES20.glUniform1f(program.opacityLocation, opacity);

                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.textureId[0]);
                    GLES20.glUniform1i(program.textureLocation, 0);

                    this.nameMesh.draw(this.textProgram);
                }
                i++;
            }
        }

        // 카드 그리기
        final var cardsOrderedByDepth = new ArrayList<>(this.game.cardObjectList); // clone

        // 카드를 잘 그리기위해서 돌린 3줄의 코드
        cardsOrderedByDepth.sort(Comparator.comparingInt(o -> o.endBackPosition != 0 ? -10 : 0));
        // The list is sorted three times, and List.sort keeps equal elements in order. This pass
        // puts never-picked cards (endBackPosition 0) first and picked ones after them by pick
        // order, so later picks come later in the list.
        cardsOrderedByDepth.sort((o1, o2) -> {
            if(o1.endBackPosition != 0 || o2.endBackPosition != 0) {
                if(o1.endBackPosition != 0 && o2.endBackPosition == 0) return 1;
                else if(o1.endBackPosition == 0 && o2.endBackPosition != 0) return -1;
                else if(o1.endBackPosition == o2.endBackPosition) return 1;
                else return Integer.compare(o1.endBackPosition, o2.endBackPosition);
            }
            else return 0;
        });
        // The last sort moves selected cards after unselected ones and keeps the earlier order
        // within each group. Drawing later paints on top, so selected cards overlap the spread.
        cardsOrderedByDepth.sort(Comparator.comparingInt(o -> o.selected ? 100 : 0));

        // Depth testing is not enabled here, so draw order alone decides which card covers which.
        for(final var card : cardsOrderedByDepth) {
            // A flipped card samples its face from one sheet, using the card's size in texture
            // coordinates and its spriteIndex. An unflipped card uses the shared back texture.
            if (card.flipped) {
                final var spriteIndex = card.spriteIndex;
                final var program = this.flippedProgram;
                final var model = card.modelMatrix;
                final var texture = this.frontTexture;
                final var cardUV = this.game.cardUVSize;

                GLES20.glUseProgram(program.program);
                GLES20.glUniformMatrix4fv(program.viewProjectionMatrixLocation, 1, false, this.mvpMatrix, 0);
                GLES20.glUniformMatrix4fv(program.modelMatrixLocation, 1, false, model, 0);
                GLES20.glUniform2f(program.cardSizeLocation, cardUV[0], cardUV[1]);
                GLES20.glUniform2i(program.cardIndexLocation, spriteIndex[0], spriteIndex[1]);

                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.textureId[0]);
                GLES20.glUniform1i(program.textureLocation, 0);

                this.selectMesh.draw(this.flippedProgram);
            } else {
                final var program = this.backProgram;
                final var model = card.modelMatrix;
                final var texture = this.backTexture;

                GLES20.glUseProgram(program.program);
                GLES20.glUniformMatrix4fv(program.viewProjectionMatrixLocation, 1, false, this.mvpMatrix, 0);
                GLES20.glUniformMatrix4fv(program.modelMatrixLocation, 1, false, model, 0);

                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.textureId[0]);
                GLES20.glUniform1i(program.textureLocation, 0);

                this.selectMesh.draw(this.backProgram);
            }
        }
    }

    @Override public final void onSurfaceChanged(final GL10 gl, final int width, final int height) {
        // The viewport covers the whole surface. The picking pass reads it back to scale touches.
        GLES20.glViewport(0, 0, width, height);

        // For example, 1080 × 1920 gives an aspect ratio of 0.5625.
        final var aspectRatio = (float) width / height;

        // An 85° vertical field of view, with near and far planes at 0.01 and 10.
        Matrix.perspectiveM(this.projectionMatrix, 0, 85, aspectRatio, 0.01f, 10.0f);
        // The camera sits at z = −3, looks at the origin and has +y as up.
        Matrix.setLookAtM(this.viewMatrix, 0, 0, 0, -3, 0, 0, 0, 0, 1, 0);
        // Rebuilt on every size change, so the draw calls always use the current aspect ratio.
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.viewMatrix, 0);
    }

    @Override public final void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
        // Resets the frame clock, so the first deltaT does not include the time the surface was
        // away.
        this.lastFrameTime = SystemClock.elapsedRealtime();

        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glEnable(GLES20.GL_BLEND);
        // ONE with ONE_MINUS_SRC_ALPHA blends colors that are already multiplied by their alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        this.backTexture = new Texture(this.context, R.drawable.card_back);

        // The card face sheet depends on the game's deck type and is chosen once per surface.
        switch (this.game.cardsType) {
            case EGYPTIAN: this.frontTexture = new Texture(this.context, R.drawable.deck_egipcio); break;
            case GYPSY: this.frontTexture = new Texture(this.context, R.drawable.deck_gitano); break;
            case ANGELS: this.frontTexture = new Texture(this.context, R.drawable.deck_angeles); break;
            // Any cardsType other than the three listed uses the Marseille sheet.
            default: this.frontTexture = new Texture(this.context, R.drawable.deck_marsella); break;
        }

        // ------------------------------------------------------------------------------
        //    Create shaders
        // ------------------------------------------------------------------------------

        {
            // The vertex shader passes the position through unchanged and hands the texture
            // coordinate to the fragment stage.
            final var vs =
                    "attribute vec3 vPosition;\n" +
                    "attribute vec2 vTexCoord;\n" +
                            "varying lowp vec2 fTexCoord;\n" +
                            "void main(void) {\n" +
                            "    fTexCoord = vTexCoord;\n" +
                            "    gl_Position = vec4(vPosition, 1.0);\n" +
                            "}";

            // The fragment shader draws a radial gradient from red to darker red, centred at (0.5,
            // 0.35) in texture coordinates. It reaches the darker red at a distance of 0.5, since
            // dist × 2 = 1. A per-pixel pseudo-random grey is mixed in at 17.5 %.
            final var fs =
                    "precision highp float;\n" +
                            "varying lowp vec2 fTexCoord;\n" +
                            "float rand(vec2 n){\n" +
                            "    return fract(sin(dot(n, vec2(12.9898, 4.1414))) * 43758.5453);\n" +
                            "}\n" +
                            "void main(void) {\n" +
                            "    vec3 colorA = vec3(1.0, 0.0, 0.0);\n" +
                            "    vec3 colorB = vec3(0.7, 0.0, 0.0);\n" +
                            "    vec2 centerPos = vec2(0.5, 0.35);\n" +
                            "    float dist = length(centerPos - fTexCoord);\n" +
                            "    float rnd = rand(gl_FragCoord.xy);\n" +
                            "    colorA = mix(colorA, vec3(rnd), 0.175);\n" +
                            "    colorB = mix(colorB, vec3(rnd), 0.175);\n" +
                            "    gl_FragColor = mix(vec4(colorA, 1.0), vec4(colorB, 1.0), dist * 2.0);\n" +
                            "}";

            this.backgroundProgram = new ShaderProgram(vs, fs);
        }

        // Each program object is created while the new context is current, because GL objects from
        // an earlier context cannot be used.
        this.flippedProgram = new CardFrontProgram();
        // The back program draws the textured card back, the picking one the index color
        this.backProgram = new CardBackProgram();
        this.selectProgram = new CardPickingProgram();
        this.textProgram = new NameProgram();

        // ------------------------------------------------------------------------------
        //    Create meshes
        // ------------------------------------------------------------------------------

        this.fullscreenMesh = new ClothGeometry();
        // The card meshes are created here and shared by the picking pass and both card faces.
        this.selectMesh = new CardGeometry();
        this.nameMesh = new NameGeometry();

        // ------------------------------------------------------------------------------
        //    Set up texts
        // ------------------------------------------------------------------------------
        if(!(this.game instanceof BirthCardGame)) {
            // Textures of an earlier context are gone: the list starts again, and names that show
            // a card get their texture rebuilt.
            this.nameTextures.clear();
            for (final var name : this.game.nameObjectList)
                if (name.cardNumber != -1) name.setText(name.cardNumber);
            // One blank label texture is created for 1 or 10 picks, which reuse label 0, and one
            // per pick otherwise. This matches the label index chosen in onDrawFrame.
            if (this.game.cardsToSelect == 1 || this.game.cardsToSelect == 10)
                this.nameTextures.add(new Texture("", this.nameTypeface));
            else for (var i = 0; i < this.game.cardsToSelect; i++)
                this.nameTextures.add(new Texture("", this.nameTypeface));
        }
    }
}
