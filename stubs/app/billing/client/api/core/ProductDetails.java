package app.billing.client.api.core;

/**
 * Stand-in for the store's record of a purchase.
 */
public class ProductDetails {
    public final String productId;

    public ProductDetails(String productId) {
        this.productId = productId;
    }
}
