/*
 * Gives YES_NO through FIVE_CARDS the numbers 1 to 5 by ordinal, and any other mode keeps 0.
 */
package com.braravia.tarot.game;

public abstract class ModeSwitchMapAllModesAlt
{
    public static final int[] modeOrdinals=new int[BaseGame.Mode.values().length];
    static
    {
        // A NoSuchFieldError from a mode missing at run time is ignored, and the slot for that
        // mode stays 0.
        try { modeOrdinals[BaseGame.Mode.YES_NO.ordinal()]=1; } catch (NoSuchFieldError e){}
        try { modeOrdinals[BaseGame.Mode.ONE_CARD.ordinal()]=2; } catch (NoSuchFieldError e){}
        try { modeOrdinals[BaseGame.Mode.THREE_CARDS.ordinal()]=3; } catch (NoSuchFieldError e){}
        try { modeOrdinals[BaseGame.Mode.FOUR_CARDS.ordinal()]=4; } catch (NoSuchFieldError e){}
        try { modeOrdinals[BaseGame.Mode.FIVE_CARDS.ordinal()]=5; } catch (NoSuchFieldError e){}
    }
}
