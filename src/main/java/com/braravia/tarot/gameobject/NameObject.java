package com.braravia.tarot.gameobject;

import android.opengl.Matrix;

import com.braravia.tarot.graphics.Vec;

/**
 * Object for representing text of the cards
 */
public class NameObject extends BaseObject
{
    public enum State
    {
        HIDDEN,
        SHOWING,
        SHOWN,
        HIDDING,
    }

    public State state;
    public float opacity;
    public boolean textureNeedsUpdate;
    public int cardNumber;

    public NameObject()
    {
        this.state=State.HIDDEN;
        this.opacity=0.f;
        this.textureNeedsUpdate=false;
        // -1 means no card text assigned yet.
        this.cardNumber=-1;

        this.scale=new Vec(0.475f, 0.475f, 1.f);
    }

    public void setText(int cardNumber)
    {
        // Only flags the texture for rebuilding and stores the number; the texture itself is not
        // touched here.
        this.textureNeedsUpdate=true;
        this.cardNumber=cardNumber;
    }

    /**
     * SHOWING and HIDDING are entered from outside. The fade runs at 2.5 per second, about 0.4
     * seconds, and snaps to the end value within 0.05 of it or past it.
     */
    public void update(float deltaTime)
    {
        if(this.state==State.SHOWING)
        {
            if(this.opacity>0.95)
            {
                this.opacity=1.f;
                this.state=State.SHOWN;
            }
            else
                this.opacity+=deltaTime*2.5f;
        }
        else if(this.state==State.HIDDING)
        {
            if(this.opacity<0.05)
            {
                this.opacity=0.f;
                this.state=State.HIDDEN;
            }
            else
                this.opacity-=deltaTime*2.5f;
        }

        this.updateMatrix();
    }

    // Update matrix to be used by graphics pipeline
    public void updateMatrix()
    {
        // Text has no rotation, only position and scale.
        Matrix.setIdentityM(this.modelMatrix, 0);
        Matrix.translateM(this.modelMatrix, 0, this.position.x, this.position.y, this.position.z);
        Matrix.scaleM(this.modelMatrix, 0, this.scale.x, this.scale.y, this.scale.z);
    }
}
