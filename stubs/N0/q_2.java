// Stand-in for Play Billing's null check on each ProductDetailsParams (obfuscated N0.q_2).
package N0;

import java.util.Objects;
import java.util.function.Consumer;

public final class q_2 implements Consumer<Object> {
    @Override
    public void accept(Object params) {
        Objects.requireNonNull(params, "ProductDetailsParams cannot be null.");
    }
}
