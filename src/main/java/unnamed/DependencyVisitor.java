/*
 * Callback interface for visiting one layout widget, and for visiting a graph node's children.
 */
package unnamed;

import java.util.ArrayList;

public interface DependencyVisitor {
    void visit(LayoutWidget constraintWidget, Object obj);

    void visitChildren(GraphNode graphWidget, int i, ArrayList arrayList, GraphNode graphWidget2);
}
