/*
 * Keeps the current spa list in one static field that setSpas replaces wholesale, and answers
 * lookups from it. getSpaNames and getSpaIds filter out id 0 the same way and keep the same order,
 * so their arrays line up index by index. getSpas and findById see every spa.
 */
package app.spa.data;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.sellelin.model.Spa;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SpaRegistry {
    public static final SpaRegistry INSTANCE = new SpaRegistry();
    /**
     * Holds the very list passed to setSpas, not a copy, so later changes the caller makes to that
     * list show up here.
     */
    private static ArrayList<Spa> spas = new ArrayList<>();

    private SpaRegistry() {
    }

    // Spas with id 0 are left out
    private final List<Spa> getValidSpas() {
        List allSpas = spas;
        ArrayList validSpas = new ArrayList();
        Iterator iterator = allSpas.iterator();
        while (true) {
            boolean hasId = false;
            if (!iterator.hasNext()) {
                break;
            }
            Object element = iterator.next();
            Spa spa = (Spa) element;
            if (spa.getId() != 0) {
                hasId = true;
            }
            if (hasId) {
                validSpas.add(element);
            }
        }
        return CollectionsKt.toList(validSpas);
    }

    public final List<Spa> getSpas() {
        return CollectionsKt.toList(spas);
    }

    /**
     * For spas with ids 3, 0 and 7, this returns only the names of 3 and 7, matching the {"3",
     * "7"} from getSpaIds position by position.
     */
    public final CharSequence[] getSpaNames() {
        Iterable validSpas = getValidSpas();
        Collection names = new ArrayList(CollectionsKt.collectionSizeOrDefault(validSpas, 10));
        Iterator iterator = validSpas.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            names.add(((Spa) item).getSpaName());
        }
        // A String[] is a CharSequence[] through array covariance, so this cast succeeds.
        return (CharSequence[]) ((List) names).toArray(new String[0]);
    }

    public final CharSequence[] getSpaIds() {
        Iterable validSpas = getValidSpas();
        Collection ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(validSpas, 10));
        Iterator iterator = validSpas.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            ids.add(String.valueOf(((Spa) item).getId()));
        }
        return (CharSequence[]) ((List) ids).toArray(new String[0]);
    }

    /**
     * Scans all spas, including those with id 0, and returns the first match or null. findById(0)
     * can therefore return a spa that is missing from the names and ids arrays.
     */
    public final Spa findById(int id) {
        Iterator<Spa> iterator = spas.iterator();
        Spa found;
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            if (found.getId() == id) {
                break;
            }
        }
        return found;
    }

    public final void setSpas(ArrayList<Spa> loadedSpas) {
        // Rejects null by throwing before the field is replaced.
        Intrinsics.checkNotNullParameter(loadedSpas, "loadedSpas");
        spas = loadedSpas;
    }
}
