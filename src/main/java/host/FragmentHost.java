package host;

/**
 * One class holds a screen for several callbacks; kind picks the callback. Kinds 22 (deck list)
 * and 23 (mode list) hold the fragment whose list rows ItemClickListener handles.
 */
public final class FragmentHost {

    public final Object fragment;
    public final int kind;

    public FragmentHost(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
