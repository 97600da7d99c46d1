/*
 * Holds eight spa-chemical products that are built once when the class loads and served through
 * the single INSTANCE. The static block fills one private field per product. Each product gets a
 * name, descriptions in three languages, link-and-slug pairs for several shop sites, one
 * recommendation flag and two prices that start as Loading. getProducts then wraps those same
 * objects in a new list with a set order, so every caller sees the same Product instances.
 */
package app.spa.data;

import catalog.RecommendFlag;

import com.sellelin.model.Product;
import com.sellelin.model.RemoteDataResult;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Works as a singleton holder. All product state lives in static fields, so INSTANCE carries no
 * data of its own and exists only to reach getProducts.
 */
public final class ProductCatalog {
    public static final ProductCatalog INSTANCE = new ProductCatalog();
    /**
     * Each of these eight fields is assigned exactly once in the static block. Their alphabetical
     * declaration order matches neither the assignment order nor the order getProducts returns.
     */
    private static final Product alkalinityBooster;
    private static final Product chlorineGranules;
    private static final Product foamFree;
    private static final Product phDown;
    private static final Product phUp;
    private static final Product scaleControl;
    private static final Product spaClear;
    private static final Product spaShock;

    static {
        
        // Every entry uses the same 21-argument order. The fourth argument is a snake_case key
        // matching the field name, and the two prices after the listOf call start as Loading for
        // all eight products. Most arguments are plain strings, so swapping two of them still
        // compiles. A new entry must copy this order exactly.
        alkalinityBooster = new Product(34873793991L, "Alkalinity Booster", "https://www.aquavale-uk.example/collections/essential-chemicals/products/alkalinity-booster-1", "alkalinity_booster", "Used to raise the total alkanility level in a hot tub. Low total alkalinity causes spa water to be corrosive that may result in staining, etching of spa surfaces.", "alkalinity-booster-1", "https://aquavale-ca.example/collections/spa-chemicals/products/alkalinity-booster", "alkalinity-booster", "https://www.aquavale-us.example/collections/spa-chemicals/products/alkalinity-booster", "alkalinity-booster", "https://www.aquavale-de.example/collections/wasserplfege/products/alkalinitats-booster-750g", "alkalinitats-booster-750g", "Dient zur Anhebung des Gesamtalkalitätsniveaus in einem Whirlpool. Eine niedrige Gesamtalkalität führt dazu, dass das Whirlpoolwasser korrosiv ist, was zu Fleckenbildung und Verätzung der Whirlpooloberflächen führen kann.", "https://www.aquavale-fr.example/produit/alkalinity-booster-750-gr/", "328", "Augmente la dureté de l’eau du spa. Il permet lorsque l’eau n’est pas assez équilibrée d’augmenter le taux d’alcalinité.", "https://aquavale-me.example/products/alkalinity-booster-1", "alkalinity-booster-1", CollectionsKt.listOf(RecommendFlag.LOW_ALKALINITY), RemoteDataResult.Loading.INSTANCE, RemoteDataResult.Loading.INSTANCE);
        
        // Argument positions, read from this entry: 1 is a long id, 2 the display name, 5, 13 and
        // 16 the English, German and French descriptions, and 19 the flag list. Links come with a
        // slug that repeats the link's last path segment: 3 with 6 (chlorine-granules-500g), 7
        // with 8 and 9 with 10 (chlorine-granules-1), 11 with 12 (chlorgranulat-680g), and 17 with
        // 18. Position 14 is a link with no slug after it, and 15 holds a numeric string. This
        // entry's only flag is LOW_CHLORINE.
        chlorineGranules = new Product(34858052935L, "Chlorine Granules", "https://www.aquavale-uk.example/products/chlorine-granules-500g", "chlorine_granules", "Chlorine Granules are used as a sanitizer to disinfect hot tubs. This is top grade chlorine suitable for hot tubs or pools.", "chlorine-granules-500g", "https://aquavale-ca.example/products/chlorine-granules-1", "chlorine-granules-1", "https://www.aquavale-us.example/products/chlorine-granules-1", "chlorine-granules-1", "https://aquavale-de.example/products/chlorgranulat-680g", "chlorgranulat-680g", "Chlorgranulat wird als Desinfektionsmittel für Whirlpools verwendet. Es handelt sich um hochwertiges Chlor, das für Whirlpools und Pools geeignet ist.", "https://www.aquavale-fr.example/produit/aquavale-chlore-ka-10199/", "1017", "Granules de Chlore pour désinfection du Spa. Désinfectant puissant pour l’eau, concentration à 100%, grains fins qui se dissolvent très vite dans l’eau.", "https://aquavale-me.example/products/chlorine-granules-500g", "chlorine-granules-500g", CollectionsKt.listOf(RecommendFlag.LOW_CHLORINE), RemoteDataResult.Loading.INSTANCE, RemoteDataResult.Loading.INSTANCE);
        
        // Tagged SANITIZE by naming the constant directly. The three later SANITIZE entries use
        // the local sanitize instead, and both forms read the same static value.
        foamFree = new Product(34873437383L, "Foam Free", "https://www.aquavale-uk.example/collections/essential-chemicals/products/foam-free-defoamer", "foam_free", "Aquavale Foam Free to eliminate pollutants (soaps and creams) from foaming in your hot tub by sinking them and taking them to the filter.", "foam-free-defoamer", "https://aquavale-ca.example/collections/spa-chemicals/products/foam-free", "foam-free", "https://www.aquavale-us.example/collections/spa-chemicals/products/foam-free", "foam-free", "https://www.aquavale-de.example/collections/wasserplfege/products/schaum-frei", "schaum-frei", "Aquavale Schaum Frei, um Verunreinigungen (Seifen und Cremes) aus dem Schaum Ihres Whirlpools zu entfernen, indem sie versenkt und zum Filter geleitet werden.", "https://www.aquavale-fr.example/produit/foamfree/", "460", "Anti-mousse pour l’eau du spa. C’est un anti-mousse très efficace qui permet de prévenir toute production excessive d’écume lors de l’utilisation de spa.", "https://aquavale-me.example/products", "", CollectionsKt.listOf(RecommendFlag.SANITIZE), RemoteDataResult.Loading.INSTANCE, RemoteDataResult.Loading.INSTANCE);
        // A local alias read by the scaleControl, spaClear and spaShock entries. It is only a
        // shorter name for RecommendFlag.SANITIZE, so using either form gives the same flag.
        RecommendFlag sanitize = RecommendFlag.SANITIZE;
        
        // Assigned fourth but placed last by getProducts. Its only flag is LOW_PH, which no other
        // entry carries.
        phUp = new Product(34873535431L, "pH Up", "https://www.aquavale-uk.example/collections/essential-chemicals/products/ph-up-750g", "ph_up", "Aquavale pH up is used to increase the pH of spa water. Proper pH control of spa water is essential to eliminate problems caused by pH being too low or too high.", "ph-up-750g", "https://aquavale-ca.example/collections/spa-chemicals/products/ph-up", "ph-up", "https://www.aquavale-us.example/collections/spa-chemicals/products/ph-up", "ph-up", "https://www.aquavale-de.example/collections/wasserplfege/products/ka-10051", "ka-10051", "Aquavale pH Heber wird verwendet, um den pH-Wert des Whirlpoolwassers zu erhöhen. Eine ordnungsgemäße pH-Kontrolle des Whirlpoolwassers ist wichtig, um Probleme zu vermeiden, die durch einen zu niedrigen oder zu hohen pH-Wert verursacht werden.", "https://www.aquavale-fr.example/produit/ph-up-750-gr/", "332", "PH + (plus) pour l’eau du Spa. Le sigle Ph signifie “Potentiel Hydrogène”. C’est une mesure du niveau d’acidité de l’eau qui normalement à l’équilibre doit être entre 7,2 à 7,6 et qui après test est corrigée si besoin par l’ajout de PH+ ( plus ) selon la mesure effectuée.", "https://aquavale-me.example/products/ph-up-750g", "ph-up-750g", CollectionsKt.listOf(RecommendFlag.LOW_PH), RemoteDataResult.Loading.INSTANCE, RemoteDataResult.Loading.INSTANCE);
        
        // One of the four SANITIZE products, the only flag shared by more than one entry.
        // Filtering the getProducts list on SANITIZE yields foamFree, scaleControl, spaClear and
        // spaShock, in that order.
        scaleControl = new Product(34873070535L, "Scale Control", "https://www.aquavale-uk.example/collections/essential-chemicals/products/control-stain-and-scale-inhibitor-500ml ", "scale_control", "Aquavale Scale Control helps keep calcium in your hot tub water in check.", "control-stain-and-scale-inhibitor-500ml", "https://aquavale-ca.example/collections/spa-chemicals/products/stain-control", "stain-control", "https://www.aquavale-us.example/collections/spa-chemicals/products/stain-control", "stain-control", "https://www.aquavale-de.example/collections/wasserplfege/products/antikalk-500ml", "antikalk-500ml", "Aquavale Antikalk hilft, den Kalziumgehalt im Wasser Ihres Whirlpools in Ordnung zu halten.", "https://www.aquavale-fr.example/produit/scale-control/", "360", "Anti calcaire pour l’eau du Spa. Utiliser régulièrement, il permet d’éliminer le dépôt de calcaire sur la coque, les résistances, les jets ou la plomberie du spa.", "https://aquavale-me.example/products/control-stain-and-scale-inhibitor-500ml", "control-stain-and-scale-inhibitor-500ml", CollectionsKt.listOf(sanitize), RemoteDataResult.Loading.INSTANCE, RemoteDataResult.Loading.INSTANCE);
        
        // The slug spa-clear-clarifier-and-flocculant-500ml ends both the third and the
        // seventeenth argument, while positions 7 to 10 pair on spa-clear. The flag comes from the
        // shared sanitize alias.
        spaClear = new Product(34873587463L, "Spa Clear", "https://www.aquavale-uk.example/collections/essential-chemicals/products/spa-clear-clarifier-and-flocculant-500ml", "spa_clear", "Spa Clear is used to give you crystal clear water by coagulating tiny suspended particles that are too small for the filter to collect.", "spa-clear-clarifier-and-flocculant-500ml", "https://aquavale-ca.example/collections/spa-chemicals/products/spa-clear", "spa-clear", "https://www.aquavale-us.example/collections/spa-chemicals/products/spa-clear", "spa-clear", "https://www.aquavale-de.example/collections/wasserplfege/products/spa-klar", "spa-klar", "Whirlpool Klar sorgt für kristallklares Wasser, indem es winzige Schwebeteilchen verklumpt, die zu klein sind, um vom Filter aufgefangen zu werden.", "https://www.aquavale-fr.example/produit/spa-clear/", "335", "Éclaircissant pour l’eau du Spa. C’est un floculant qui permet d’agréger les petites particules pour leur permettre de pouvoir être retenues par les filtres. Il clarifie ainsi l’eau du spa.", "https://aquavale-me.example/products/spa-clear-clarifier-and-flocculant-500ml", "spa-clear-clarifier-and-flocculant-500ml", CollectionsKt.listOf(sanitize), RemoteDataResult.Loading.INSTANCE, RemoteDataResult.Loading.INSTANCE);
        
        // Unlike every other entry, position 14 here is null rather than a link, so the value
        // passed for that property is null for this product only.
        spaShock = new Product(34873709447L, "Spa Shock", "https://www.aquavale-uk.example/collections/essential-chemicals/products/spa-shock-shock-treatment-for-your-hot-tub-water-1kg", "spa_shock", "Shocks water to refresh chlorine levels and reactivate it by dissolving unfilterable wastes.", "spa-shock-shock-treatment-for-your-hot-tub-water-1kg", "https://aquavale-ca.example/collections/spa-chemicals/products/spa-shock", "spa-shock", "https://www.aquavale-us.example/collections/spa-chemicals/products/spa-shock", "spa-shock", "https://www.aquavale-de.example/collections/wasserplfege/products/ka-10047", "ka-10047", "Schockt das Wasser, um den Chlorgehalt aufzufrischen und zu reaktivieren, indem ungefilterte Abfälle aufgelöst werden.", null, "351", "Le Spa Shock est un destructeur organique qui permet d’éliminer de l’eau les savons résiduels, les déodorants, les huiles naturelles et différents résidus en redonnant de l’éclat à l’eau.", "https://aquavale-me.example/products/spa-shock-shock-treatment-for-your-hot-tub-water-1kg", "spa-shock-shock-treatment-for-your-hot-tub-water-1kg", CollectionsKt.listOf(sanitize), RemoteDataResult.Loading.INSTANCE, RemoteDataResult.Loading.INSTANCE);
        
        // Assigned last, yet getProducts lists it just before phUp. Its flag, HIGH_PH, is used by
        // no other entry.
        phDown = new Product(34873482887L, "pH Down", "https://www.aquavale-uk.example/collections/essential-chemicals/products/ph-down-1kg", "ph_down", "pH Down is used to lower the pH of spa water. Proper pH control of spa water is essential to eliminate problems caused by pH being too low or too high.", "ph-down-1kg", "https://aquavale-ca.example/collections/spa-chemicals/products/ph-down", "ph-down", "https://www.aquavale-us.example/collections/spa-chemicals/products/ph-down", "ph-down", "https://www.aquavale-de.example/collections/wasserplfege/products/ka-10050", "ka-10050", "pH Senker wird verwendet, um den pH-Wert des Whirlpoolwassers zu senken. Eine korrekte pH-Kontrolle des Whirlpoolwassers ist wichtig, um Probleme zu vermeiden, die durch einen zu niedrigen oder zu hohen pH-Wert verursacht werden.", "https://www.aquavale-fr.example/produit/phdown/", "331", "PH – (moins) pour l’eau du Spa. Le sigle Ph signifie “Potentiel Hydrogène”. C’est une mesure du niveau d’acidité de l’eau qui normalement à l’équilibre doit être entre 7,2 à 7,6 et qui après test est corrigée si besoin par l’ajout de PH- ( moins ) selon la mesure effectuée.", "https://aquavale-me.example/products/ph-down-1kg", "ph-down-1kg", CollectionsKt.listOf(RecommendFlag.HIGH_PH), RemoteDataResult.Loading.INSTANCE, RemoteDataResult.Loading.INSTANCE);
    }

    /**
     * Private, so INSTANCE is the only object. The body is empty because all state is static.
     */
    private ProductCatalog() {
    }

    /**
     * Builds a new list on every call from the same eight shared objects, in a fixed order:
     * alkalinity booster, chlorine granules, foam free, scale control, spa clear, spa shock, pH
     * down, pH up. Kotlin's listOf over an array gives a fixed-size list, so callers cannot add or
     * remove entries. Any change made to a Product object itself is seen by every caller.
     */
    public final List<Product> getProducts() {
        return CollectionsKt.listOf(new Product[]{alkalinityBooster, chlorineGranules, foamFree, scaleControl, spaClear, spaShock, phDown, phUp});
    }
}
