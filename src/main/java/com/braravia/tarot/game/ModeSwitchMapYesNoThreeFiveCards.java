/*
 * Numbers YES_NO 1, THREE_CARDS 2 and FIVE_CARDS 3 by ordinal. ONE_CARD, FOUR_CARDS and any other
 * mode keep the default 0.
 */
package com.braravia.tarot.game;

public abstract class ModeSwitchMapYesNoThreeFiveCards
{
    public static final int[] modeOrdinals=new int[BaseGame.Mode.values().length];
    static
    {
        try { modeOrdinals[BaseGame.Mode.YES_NO.ordinal()]=1; } catch (NoSuchFieldError e){}
        try { modeOrdinals[BaseGame.Mode.THREE_CARDS.ordinal()]=2; } catch (NoSuchFieldError e){}
        try { modeOrdinals[BaseGame.Mode.FIVE_CARDS.ordinal()]=3; } catch (NoSuchFieldError e){}
    }
}
