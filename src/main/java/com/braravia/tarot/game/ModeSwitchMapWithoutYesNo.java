/*
 * Numbers ONE_CARD 1, THREE_CARDS 2, FOUR_CARDS 3 and FIVE_CARDS 4 by ordinal. YES_NO and any
 * other mode stay 0, so they match no numbered case.
 */
package com.braravia.tarot.game;

public abstract class ModeSwitchMapWithoutYesNo
{
    public static final int[] modeOrdinals=new int[BaseGame.Mode.values().length];
    static
    {
        try { modeOrdinals[BaseGame.Mode.ONE_CARD.ordinal()]=1; } catch (NoSuchFieldError e){}
        try { modeOrdinals[BaseGame.Mode.THREE_CARDS.ordinal()]=2; } catch (NoSuchFieldError e){}
        try { modeOrdinals[BaseGame.Mode.FOUR_CARDS.ordinal()]=3; } catch (NoSuchFieldError e){}
        try { modeOrdinals[BaseGame.Mode.FIVE_CARDS.ordinal()]=4; } catch (NoSuchFieldError e){}
    }
}
