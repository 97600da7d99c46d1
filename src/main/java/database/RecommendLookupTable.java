/*
 * Only builds strings: qualify("flag") returns "recommend_lookup.flag" whether or not that column
 * exists.
 */
package database;

/**
 * The recommend_lookup table of the provider's queries.
 */
public final class RecommendLookupTable {

    private RecommendLookupTable() {
    }

    /**
     * The column named with its table, for queries that join two tables.
     */
    public static String qualify(String column) {
        return "recommend_lookup." + column;
    }
}
