/*
 * Comparator whose order depends on kind. Kinds 0 and 1 order DatabasePostItem by id, ascending
 * and descending. Kinds 2 and 3 order Methods and KParameterImpl ascending by name. Kind 4 orders
 * Constructors by parameter count. The first compare argument is named n2 and the second n1, so a
 * branch that passes n2 first is ascending.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Comparator;

import app.data.posts.DatabasePostItem;
import kotlin.reflect.jvm.internal.KParameterImpl;

public final class MemberComparator<T> implements Comparator<T> {
    public final int kind;

    @Override
    public final int compare(T n2, T n1) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            throw null;
                        }
                        // Constructors with more parameters come first
                        return kotlin.comparisons.ComparisonsKt.compareValues(((Constructor) n1).getParameterTypes().length,
                                ((Constructor) n2).getParameterTypes().length);
                    }

                    return kotlin.comparisons.ComparisonsKt.compareValues(((KParameterImpl) n2).getName(), ((KParameterImpl) n1).getName());
                }
                Method first = (Method) n2;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(first, "it");
                String firstName = first.getName();
                Method second = (Method) n1;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(second, "it");
                return kotlin.comparisons.ComparisonsKt.compareValues(firstName, second.getName());
            }
            // Kind 1 swaps the arguments: ids 3 and 7 give compareValues(7, 3), which is positive,
            // so 7 sorts first.
            return kotlin.comparisons.ComparisonsKt.compareValues(((DatabasePostItem)n1).id, ((DatabasePostItem)n2).id);
        }
        // Kind 0: ids 3 and 7 give compareValues(3, 7), which is negative, so 3 sorts first.
        return kotlin.comparisons.ComparisonsKt.compareValues(((DatabasePostItem)n2).id, ((DatabasePostItem)n1).id);
    }

    public MemberComparator(int kind) {
        this.kind = kind;
    }
}
