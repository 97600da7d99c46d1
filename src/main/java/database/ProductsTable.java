/*
 * Prefixes column names with the table, so qualify("name") gives "products.name"; nothing is
 * checked.
 */
package database;

/**
 * The products table of the provider's queries.
 */
public final class ProductsTable {

    private ProductsTable() {
    }

    /**
     * The column named with its table, for queries that join two tables.
     */
    public static String qualify(String column) {
        return "products." + column;
    }
}
