// Stand-in for Play Billing's ProductDetailsResponseListener: receives the details of the queried products.
package N0;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(g_2 result, List<i_2> productDetails);
}
