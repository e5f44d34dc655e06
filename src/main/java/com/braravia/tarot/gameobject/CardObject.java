/*
 * Animates one card through a state machine. It slides in to a selection slot and waits until
 * selected. It then moves to a layout slot chosen by numberOfCards and endBackPosition, and turns
 * 180 degrees about Y; after hide() it slides away. update must run once per frame with the
 * elapsed seconds, and it steps position, then rotation, then state, then rebuilds modelMatrix.
 * Callers set selected and endBackPosition and may call hide(). setCardNumber separately works out
 * the card's cell in an 8-column texture atlas.
 */
package com.braravia.tarot.gameobject;

import android.opengl.Matrix;

import com.braravia.tarot.graphics.Vec;

/**
 * Card object representation
 */
public class CardObject extends BaseObject
{
    /**
     * The states follow update's order: CREATED until the entry slide ends, SELECTPOSITION until
     * selected, BACKING while moving to the layout slot, FLIPPING while turning, then BACKED.
     * HIDDING and HIDDEN follow only a hide() call.
     */
    public enum State
    {
        CREATED,
        SELECTPOSITION,
        FLIPPING,
        BACKING,
        BACKED,
        HIDDING,
        HIDDEN
    }

    public State state;
    /**
     * This is set from outside; while the card is in SELECTPOSITION, true sends it to its layout
     * slot on the next update.
     */
    public boolean selected;
    /**
     * Becomes true once rotation.y reaches 90 during a flip; nothing in this class resets it.
     */
    public boolean flipped;
    /**
     * True while update is turning rotation.y toward rotationTarget.y.
     */
    public boolean flipping;
    public int cardNumber=0;
    /**
     * A value of 1 to 3 picks the entry slide; any other value leaves the card at the origin and
     * not moving, so the first update moves it to SELECTPOSITION.
     */
    public final int startSelectPosition;
    /**
     * This is -1 until set, and it must match a case for the current numberOfCards before
     * selection, or the card gets no new target.
     */
    public int endBackPosition=-1;
    /**
     * Index [0] is the atlas column (0 to 7) and [1] is the row; setCardNumber fills both.
     */
    public final int[] spriteIndex={0, 0};

    public CardObject(int startSelectPosition)
    {
        this.startSelectPosition=startSelectPosition;
        this.state=State.CREATED;
        this.selected=false;
        this.flipped=false;
        this.flipping=false;
        this.moving=false;

        // The slots sit at x -0.7, 0 and 0.7, and the starts make the slides 3.3, 2.8 and 2.1
        // units long. At 3.5 units per second, slot 1 arrives last, after about 0.94 s.
        switch(startSelectPosition)
        {
            case 1:
            {
                this.position=new Vec(-4.f, -1.4f, 0.f);
                this.moveToPosition(new Vec(-0.7f, -1.4f, 0.f));
                break;
            }
            case 2:
            {
                this.position=new Vec(-2.8f, -1.4f, 0.f);
                this.moveToPosition(new Vec(0.f, -1.4f, 0.f));
                break;
            }
            case 3:
            {
                this.position=new Vec(-1.4f, -1.4f, 0.f);
                this.moveToPosition(new Vec(0.7f, -1.4f, 0.f));
                break;
            }
        }
    }

    // Rotate around Y-axis with time to show the card
    // back in the face of the player
    private void flip()
    {
        // Only Y is targeted. update raises rotation.y at 375 degrees per second, so a turn from 0
        // to 180 takes about 0.48 s.
        final Vec rotationTarget=new Vec(0.f, 180.f, 0.f);
        this.rotationTarget=rotationTarget;
        this.flipping=true;
    }

    // Move towards a position, the board both for selecting and reading cards
    private void moveToPosition(Vec positionTarget)
    {
        // Replaces any earlier target. update moves only x and y and clears moving once both reach
        // the target.
        this.positionTarget=positionTarget;
        this.moving=true;
    }

    public void hide()
    {
        // Slides to x -2.7 on the selection row, and update turns HIDDING into HIDDEN when the
        // move ends. Because it replaces the target, a call mid-move takes over from the layout
        // move.
        this.moveToPosition(new Vec(-2.7f, -1.4f, 0.f));
        this.state=State.HIDDING;
    }

    public void setCardNumber(int cardNumber)
    {
        this.cardNumber=cardNumber;

        // Get index for atlas texture
        float row=(cardNumber/8), col=cardNumber-(8*row);
        // cardNumber is treated as 1-based: card n goes to cell n-1 of an 8-wide grid, and the
        // integer division above gives row. A multiple of 8 falls in the last column of the row
        // before. Example: 16 gives row 2, so spriteIndex is (7, 1); 10 gives row 1 and col 2, so
        // (1, 1).
        if(cardNumber%8==0)
        {
            this.spriteIndex[0]=7;
            this.spriteIndex[1]=Math.round(row-1);
        }
        else
        {
            this.spriteIndex[0]=Math.round(col-1);
            this.spriteIndex[1]=Math.round(row);
        }
    }

    /**
     * deltaTime is in seconds. Movement and flipping run before the state checks, so a card that
     * arrives this frame also changes state this frame.
     */
    public void update(float deltaTime, int numberOfCards, int cardIndex)
    {
        // Following section updates card's position
        if(moving)
        {
            // Target direction
            float xDirectionR=this.positionTarget.x-this.position.x, yDirectionR=this.positionTarget.y-this.position.y;
            // Adds 0.00001 only when the card already sits on its target, so the division below
            // gives a zero direction rather than NaN from 0/0.
            final double magnitude=Math.hypot(xDirectionR, yDirectionR)==0.f ? Math.hypot(xDirectionR, yDirectionR)+0.00001f : Math.hypot(xDirectionR, yDirectionR);
            final float xDirection=(float)(xDirectionR/magnitude), yDirection=(float)(yDirectionR/magnitude);

            // Target speed
            float xSpeed=xDirection*movementSpeed*deltaTime, ySpeed=yDirection*movementSpeed*deltaTime;
            // Each axis snaps to the target when this frame's step would pass it. Example: 0.02
            // left with a step of 3.5 × 0.016 = 0.056 lands exactly on target.
            if(Math.abs(xDirectionR)<Math.abs(xSpeed))
                this.position.x=this.positionTarget.x;
            else
                this.position.x+=xSpeed;

            if(Math.abs(yDirectionR)<Math.abs(ySpeed))
                this.position.y=this.positionTarget.y;
            else
                this.position.y+=ySpeed;

            // Exact equality works because the snap copies the target value, and an axis with zero
            // distance gets a zero step.
            if((this.position.x==this.positionTarget.x)&&(this.position.y==this.positionTarget.y))
                this.moving=false;
        }

        // Following section updates card's flipping angle
        if(this.flipping)
        {
            // Target direction
            float yDirectionR=this.rotationTarget.y-this.rotation.y;

            // Target speed
            float ySpeed=deltaTime*375.f;
            // Rotation only increases; the last step snaps to the target and ends the flip.
            if(Math.abs(yDirectionR)<Math.abs(ySpeed))
            {
                this.rotation.y=this.rotationTarget.y;
                this.flipping=false;
            }
            else
            {
                this.rotation.y+=ySpeed;
                // Marks the halfway point of the turn, at 90 degrees.
                if((!this.flipped)&&(this.rotation.y>=90.f))
                    this.flipped=true;
            }
        }

        // Following section updates the state at which the card is at
        if(this.state==State.CREATED)
        {
            // Card is doing its initial movement along the Scene
            if(!this.moving)
                this.state=State.SELECTPOSITION;
        }
        else if(this.state==State.SELECTPOSITION)
        {
            // At selection position. Decide where to send it or do nothing.
            if(this.selected)
            {
                // Set the target position for each card, depending on the number of cards and its end position
                if(numberOfCards==1)
                    this.moveToPosition(new Vec(0.f, 1.f, 0.f));
                else if(numberOfCards==2)
                {
                    // Slot 1 goes right at x 0.8 and slot 2 left at x -0.8, both at y 1.
                    switch(this.endBackPosition)
                    {
                        case 1:
                        {
                            this.moveToPosition(new Vec(0.8f, 1.f, 0.f));
                            break;
                        }
                        case 2:
                        {
                            this.moveToPosition(new Vec(-0.8f, 1.f, 0.f));
                            break;
                        }
                    }
                }
                else if(numberOfCards==3)
                {
                    // Forms a row at y 1, ordered right to left from slot 1 at x 1 to slot 3 at x
                    // -1.
                    switch(this.endBackPosition)
                    {
                        case 1:
                        {
                            this.moveToPosition(new Vec(1.f, 1.f, 0.f));
                            break;
                        }
                        case 2:
                        {
                            this.moveToPosition(new Vec(0.f, 1.f, 0.f));
                            break;
                        }
                        case 3:
                        {
                            this.moveToPosition(new Vec(-1.f, 1.f, 0.f));
                            break;
                        }
                    }
                }
                else if(numberOfCards==4)
                {
                    // Slots 1 to 3 form a row at y 1.6, ordered right to left, and slot 4 goes to
                    // the origin below them.
                    switch(this.endBackPosition)
                    {
                        case 1:
                        {
                            this.moveToPosition(new Vec(1.f, 1.6f, 0.f));
                            break;
                        }
                        case 2:
                        {
                            this.moveToPosition(new Vec(0.f, 1.6f, 0.f));
                            break;
                        }
                        case 3:
                        {
                            this.moveToPosition(new Vec(-1.f, 1.6f, 0.f));
                            break;
                        }
                        case 4:
                        {
                            this.moveToPosition(new Vec(0.f, 0.f, 0.f));
                            break;
                        }
                    }
                }
                else if(numberOfCards==5)
                {
                    // Forms a cross around (0, 0.5): slots 1 and 2 go right and left, 3 goes
                    // above, 4 sits in the centre and 5 goes below.
                    switch(this.endBackPosition)
                    {
                        case 1:
                        {
                            this.moveToPosition(new Vec(1.f, 0.5f, 0.f));
                            break;
                        }
                        case 2:
                        {
                            this.moveToPosition(new Vec(-1.f, 0.5f, 0.f));
                            break;
                        }
                        case 3:
                        {
                            this.moveToPosition(new Vec(0.f, 2.05f, 0.f));
                            break;
                        }
                        case 4:
                        {
                            this.moveToPosition(new Vec(0.f, 0.5f, 0.f));
                            break;
                        }
                        case 5:
                        {
                            this.moveToPosition(new Vec(0.f, -1.1f, 0.f));
                            break;
                        }
                    }
                }
                else if(numberOfCards == 7)
                {
                    // Forms two rows of three at y 1.9 and 0.3, each ordered right to left, with
                    // slot 7 alone below at (0, -1.3).
                    switch (this.endBackPosition)
                    {
                        case 1:
                        {
                            this.moveToPosition(new Vec(1.f, 1.9f, 0.f));
                            break;
                        }
                        case 2:
                        {
                            this.moveToPosition(new Vec(0.f, 1.9f, 0.f));
                            break;
                        }
                        case 3:
                        {
                            this.moveToPosition(new Vec(-1.f, 1.9f, 0.f));
                            break;
                        }
                        case 4:
                        {
                            this.moveToPosition(new Vec(1.f, 0.3f, 0.f));
                            break;
                        }
                        case 5:
                        {
                            this.moveToPosition(new Vec(0.f, 0.3f, 0.f));
                            break;
                        }
                        case 6:
                        {
                            this.moveToPosition(new Vec(-1.f, 0.3f, 0.f));
                            break;
                        }
                        case 7:
                        {
                            this.moveToPosition(new Vec(0.f, -1.3f, 0.f));
                            break;
                        }
                    }
                }
                else if(numberOfCards==10)
                {
                    // Forms two rows of five spaced 0.45 apart, with slots 1 to 5 at y 1.8 and
                    // slots 6 to 10 at y 0.3, each row running from x 0.9 on the right.
                    switch(this.endBackPosition)
                    {
                        case 1:
                        {
                            this.moveToPosition(new Vec(0.9f, 1.8f, 0.f));
                            break;
                        }
                        case 2:
                        {
                            this.moveToPosition(new Vec(0.45f, 1.8f, 0.f));
                            break;
                        }
                        case 3:
                        {
                            this.moveToPosition(new Vec(0.f, 1.8f, 0.f));
                            break;
                        }
                        case 4:
                        {
                            this.moveToPosition(new Vec(-0.45f, 1.8f, 0.f));
                            break;
                        }
                        case 5:
                        {
                            this.moveToPosition(new Vec(-0.9f, 1.8f, 0.f));
                            break;
                        }
                        case 6:
                        {
                            this.moveToPosition(new Vec(0.9f, 0.3f, 0.f));
                            break;
                        }
                        case 7:
                        {
                            this.moveToPosition(new Vec(0.45f, 0.3f, 0.f));
                            break;
                        }
                        case 8:
                        {
                            this.moveToPosition(new Vec(0.f, 0.3f, 0.f));
                            break;
                        }
                        case 9:
                        {
                            this.moveToPosition(new Vec(-0.45f, 0.3f, 0.f));
                            break;
                        }
                        case 10:
                        {
                            this.moveToPosition(new Vec(-0.9f, 0.3f, 0.f));
                            break;
                        }
                    }
                }

                // This is reached for any numberOfCards, so with a count that has no layout here,
                // such as 6, the card keeps its place and then flips there.
                this.state=State.BACKING;
            }
        }
        else if(this.state==State.BACKING)
        {
            // Card is moving to its position for showing its back
            if(!this.moving)
            {
                // The flip starts only after the move ends, so the card turns over in its layout
                // slot and not on the way there.
                this.flip();
                this.state=State.FLIPPING;
            }
        }
        else if(this.state==State.FLIPPING)
        {
            // BACKED has no branch of its own, so only hide() moves the card on from here.
            if(!this.flipping)
                this.state=State.BACKED;
        }
        else if(this.state==State.HIDDING)
        {
            if(!this.moving)
                this.state=State.HIDDEN;
        }

        // Runs every frame whatever the state, so modelMatrix always matches this frame's position
        // and rotation.
        this.updateMatrix();
    }

    // Update matrix to be used by graphics pipeline
    public void updateMatrix()
    {
        // Builds the model matrix as T·R·S, so the card is scaled, then turned about its own Y
        // axis, then placed. In another order the calls would turn or scale the offset as well.
        Matrix.setIdentityM(this.modelMatrix, 0);
        Matrix.translateM(this.modelMatrix, 0, this.position.x, this.position.y, this.position.z);
        Matrix.rotateM(this.modelMatrix, 0, this.rotation.y, 0.f, 1.f, 0.f);
        Matrix.scaleM(this.modelMatrix, 0, this.scale.x, this.scale.y, this.scale.z);
    }

}
