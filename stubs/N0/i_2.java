// Stand-in for Play Billing's ProductDetails (obfuscated N0.i_2): the product the stand-in lists, with its one offer.
package N0;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class i_2 {
    public final String productId;
    public final JSONObject b = new JSONObject();
    /** Subscription offers; a one-time product has none. */
    public final List<Object> i = null;
    private final Offer offer;

    public i_2(String productId) {
        this.productId = productId;
        this.offer = new Offer(productId + ":offer", "1.99 €");
        try {
            b.put("productId", productId);
            b.put("type", "inapp");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The one-time purchase offer. */
    public Offer a() {
        return offer;
    }

    public Offer getOffer() {
        return offer;
    }

    public static final class Offer {
        /** Offer token. */
        public final String b;
        /** Price text shown for the offer. */
        public final String title;

        public Offer(String token, String title) {
            this.b = token;
            this.title = title;
        }
    }
}
