/*
 * A game object that adds nothing to BaseObject's shared defaults.
 */
package com.braravia.tarot.gameobject;

/**
 * Cloth object representation
 */
public class ClothObject extends BaseObject
{

    public ClothObject()
    {
        super();
    }

}
