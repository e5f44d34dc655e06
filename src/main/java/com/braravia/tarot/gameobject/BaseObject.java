/*
 * Holds the transform and motion state shared by game objects: the current and target position and
 * rotation, the scale, a 16-float model matrix for the graphics pipeline, and fixed speeds.
 */
package com.braravia.tarot.gameobject;

import com.braravia.tarot.graphics.Vec;

import java.io.Serializable;

/**
 * Base class extended by each Game Object
 */
public class BaseObject implements Serializable
{
    public Vec position=new Vec(0.f, 0.f, 0.f);
    public final Vec rotation=new Vec(0.f, 0.f, 0.f);
    public Vec scale=new Vec(0.6f, 0.6f, 6.f);
    public Vec positionTarget=new Vec(0.f, 0.f, 0.f);
    public Vec rotationTarget=new Vec(0.f, 0.f, 0.f);
    public final float[] modelMatrix=new float[16];
    /**
     * Measured in scene units per second, since CardObject.update multiplies it by deltaTime.
     */
    public final float movementSpeed=3.5f;
    public final float rotationSpeed=75.f;
    public boolean moving=false;

    public BaseObject(){}

}
