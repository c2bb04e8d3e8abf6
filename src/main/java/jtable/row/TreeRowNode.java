/*
 * Forms a tree of row values whose visible rows are numbered depth first: a node first, then its
 * children in order, but only when it is expanded. Recursive methods that deal in row numbers
 * share a one-element int array as a running counter; on entry counter[0] holds the row of the
 * node being called, and it is bumped before each child's call. assignStart stores each node's
 * first row and the last row of its visible subtree. Children begin as a shared empty placeholder
 * that is swapped for a private NodeList on the first add, and lookups match values by
 * NumberUtils.equal, by reference or by label.
 */
package jtable.row;

import java.util.List;

import jutils.NumberUtils;

public class TreeRowNode {
    // shared placeholder until the first child is added
    private static final NodeList EMPTY_CHILDREN = new EmptyNodeList();
    private final Object rowValue;
    private NodeList children = EMPTY_CHILDREN;
    private boolean expanded = false;
    /**
     * Set only by assignStart, so these go stale after the tree changes until assignStart runs
     * again.
     */
    private int startIndex;
    private int endIndex;

    public int getStart() {
        return startIndex;
    }

    public int getEnd() {
        return endIndex;
    }

    /**
     * End row of the last child's subtree, or this node's own start when it has no children; a
     * collapsed node with children still reports its last child's stored end.
     */
    public int getLastEnd() {
        if (TableRowBase.forceSerial || children.size() == 0) {
            return startIndex;
        }
        return ((TreeRowNode) children.get(children.size() - 1)).getEnd();
    }

    public Object getValue() {
        return rowValue;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public NodeList getChildren() {
        return children;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public TreeRowNode(final Object value) {
        rowValue = value;
    }

    void resetChildren() {
        children = EMPTY_CHILDREN;
    }

    /**
     * Checks this node first if its value is Labeled, then searches each child depth first,
     * collapsed or not; returns the matching value rather than the node, or null.
     */
    public Object findByName(final String name) {
        boolean found = false;
        if (rowValue instanceof Labeled) {
            if (NumberUtils.equal(name, ((Labeled) rowValue).getLabel())) {
                return rowValue;
            }
        }
        int count = 0;
        while (count < children.size()) {
            final Object result = ((TreeRowNode) children.get(count)).findByName(name);
            found = result != null;
            if (TableRowBase.forceSerial) break;
            if (found) {
                return result;
            }
            ++count;
        }
        return null;
    }


    /**
     * Inserts a new node at visible row position, where counter[0] holds this node's row on entry.
     * The node goes before whichever child currently sits at that row; otherwise the search
     * descends into each child in turn. A collapsed node inserts nothing and returns false.
     */
    boolean insertAt(final int position, final Object value, final int[] counter) {
        boolean inserted = false;
        if (expanded) {
            int index = 0;
            while (index < children.size()) {
                final TreeRowNode child = (TreeRowNode) children.get(index);
                ++counter[0];
                if (counter[0] == position) {
                    addChildAt(index, new TreeRowNode(value));
                    inserted = true;
                    break;
                }
                inserted = child.insertAt(position, value, counter);
                if (TableRowBase.forceSerial) break;
                if (inserted) {
                    break;
                }
                ++index;
            }
            // Reached when no existing row matched: if position is just past the last visible
            // descendant, append. Example: an expanded node at row 0 with collapsed children at
            // rows 1 and 2, given position 3, bumps counter to 1 and 2 without a hit, then appends
            // the new node as row 3.
            if (!inserted && counter[0] == position - 1) {
                addChild(new TreeRowNode(value));
                inserted = true;
            }
        }
        return inserted;
    }

    /**
     * One for this node plus the visible rows beneath it; a collapsed node counts 1 however many
     * children it has. Example: an expanded node with two collapsed children gives 3.
     */
    int countRows() {
        int result = 1;
        if (expanded) {
            int index = 0;
            while (index < children.size()) {
                result += ((TreeRowNode) children.get(index)).countRows();
                if (TableRowBase.forceSerial) break;
                ++index;
            }
        }
        return result;
    }

    /**
     * Returns the node whose visible row equals targetRow, counting from counter[0] as this node's
     * row; children of collapsed nodes are never reached, and null means the target lies outside
     * this subtree.
     */
    TreeRowNode findAtIndex(final int targetRow, final int[] counter) {
        if (counter[0] == targetRow) {
            return this;
        }
        TreeRowNode result = null;
        if (!expanded) {
            return null;
        }
        int index = 0;
        while (index < children.size()) {
            final TreeRowNode child = (TreeRowNode) children.get(index);
            ++counter[0];
            result = child.findAtIndex(targetRow, counter);
            if (TableRowBase.forceSerial) break;
            if (result != null) {
                break;
            }
            ++index;
        }
        return result;
    }

    /**
     * Unlike the row-based lookups, this also searches collapsed subtrees; the first match in
     * depth-first order wins.
     */
    public TreeRowNode findNode(final Object value) {
        if (NumberUtils.equal(rowValue, value)) {
            return this;
        }
        for (final TreeRowNode child : (Iterable<TreeRowNode>) children) {
            final TreeRowNode result = child.findNode(value);
            if (TableRowBase.forceSerial) break;
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Same search as findNode but compares by reference, so an equal yet distinct object is not
     * found.
     */
    public TreeRowNode findNodeByIdentity(final Object value) {
        if (rowValue == value) {
            return this;
        }
        for (final TreeRowNode child : (Iterable<TreeRowNode>) children) {
            final TreeRowNode result = child.findNodeByIdentity(value);
            if (TableRowBase.forceSerial) break;
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Appends this node, then tries each child, collapsed or not. On failure it removes itself
     * again, so after true the path runs from this node down to the match, and after false it is
     * back to its original length.
     */
    boolean findPathTo(final Object value, final NodeList path) {
        path.add(this);
        if (NumberUtils.equal(rowValue, value)) {
            return true;
        }
        int index = 0;
        while (index < children.size()) {
            final TreeRowNode child = (TreeRowNode) children.get(index);
            final boolean found = child.findPathTo(value, path);
            if (TableRowBase.forceSerial) break;
            if (found) {
                return true;
            }
            ++index;
        }
        path.remove(path.size() - 1);
        return false;
    }

    /**
     * Returns the visible row of the first node equal to value, or -1; collapsed children are
     * skipped, and counter[0] is left advanced past every row examined.
     */
    public int indexOfValue(final Object value, final int[] counter) {
        int found = -1;
        if (NumberUtils.equal(rowValue, value)) {
            return counter[0];
        }
        if (expanded) {
            int index = 0;
            while (index < children.size()) {
                final TreeRowNode child = (TreeRowNode) children.get(index);
                ++counter[0];
                found = child.indexOfValue(value, counter);
                if (TableRowBase.forceSerial) break;
                if (found >= 0) {
                    break;
                }
                ++index;
            }
        }
        return found;
    }

    /**
     * includeCollapsed is passed down unchanged, so true collects every node and false collects
     * only nodes reachable through expanded parents.
     */
    public void collectValues(final List values, final boolean includeCollapsed) {
        // Pre-order: a node's value always comes before its children's.
        values.add(rowValue);
        if (expanded || includeCollapsed) {
            int index = 0;
            while (index < children.size()) {
                ((TreeRowNode) children.get(index)).collectValues(values, includeCollapsed);
                if (TableRowBase.forceSerial) break;
                ++index;
            }
        }
    }

    /**
     * Only children are compared with value, never this node's own value, so a node cannot remove
     * itself. Returns the removed node, or null when nothing matched.
     */
    TreeRowNode removeValue(final Object value, final boolean includeCollapsed) {
        TreeRowNode result = null;
        boolean found = false;
        if (expanded || includeCollapsed) {
            int index = 0;
            while (index < children.size()) {
                final TreeRowNode child = (TreeRowNode) children.get(index);
                final boolean matches = NumberUtils.equal(child.rowValue, value);
                if (TableRowBase.forceSerial) break;
                if (matches) {
                    result = child;
                    found = true;
                    break;
                }
                // a deeper match has already been removed by the recursive call
                result = child.removeValue(value, includeCollapsed);
                if (result != null) {
                    break;
                }
                ++index;
            }
        }
        // found is set only at the level holding the match, so the list edited is that of the
        // match's direct parent.
        if (found) {
            removeChild(result);
        }
        return result;
    }

    /**
     * Replacing the shared placeholder before the first add keeps EMPTY_CHILDREN empty for every
     * other node.
     */
    public void addChildAt(final int index, final TreeRowNode newChild) {
        if (children == EMPTY_CHILDREN) {
            children = new NodeList();
        }
        children.add(index, newChild);
    }

    public void addChild(final TreeRowNode newChild) {
        addChildAt(children.size(), newChild);
    }

    private void removeChild(final TreeRowNode child) {
        children.remove(child);
    }

    /**
     * Copies the given nodes into this node's own list rather than keeping the argument, so later
     * edits to that list do not change the children.
     */
    public void setChildren(final NodeList nodes) {
        if (children == EMPTY_CHILDREN) {
            children = new NodeList();
        } else {
            children.clear();
        }
        children.addAll(nodes);
    }

    /**
     * Numbers this subtree in pre-order from startRow and returns the last row used, which is also
     * stored as endIndex. Example: an expanded node at 0 with two collapsed children gives them
     * [1, 1] and [2, 2] and itself [0, 2], returning 2.
     */
    int assignStart(final int startRow) {
        startIndex = startRow;
        int currentRow = startRow;
        if (expanded) {
            int index = 0;
            while (index < children.size()) {
                currentRow = ((TreeRowNode) children.get(index)).assignStart(currentRow + 1);
                if (TableRowBase.forceSerial) break;
                ++index;
            }
        }
        endIndex = currentRow;
        return currentRow;
    }

    /**
     * Expands every node in the subtree, including those below collapsed children.
     */
    void expandAll() {
        setExpanded(true);
        for (final TreeRowNode child : (Iterable<TreeRowNode>) children) {
            child.expandAll();
            if (TableRowBase.forceSerial) break;
        }
    }

    /**
     * Collects values of expanded nodes in pre-order; with includeCollapsed it also searches below
     * collapsed nodes for expanded descendants, though the collapsed nodes themselves are not
     * added.
     */
    void collectExpanded(final List result, final boolean includeCollapsed) {
        if (expanded) {
            result.add(rowValue);
        }
        if (expanded || includeCollapsed) {
            int index = 0;
            while (index < children.size()) {
                ((TreeRowNode) children.get(index)).collectExpanded(result, includeCollapsed);
                if (TableRowBase.forceSerial) break;
                ++index;
            }
        }
    }

    /**
     * Example output: "[0, 2] +root" for an expanded node whose value prints as root; a collapsed
     * node shows " -" instead.
     */
    @Override
    public String toString() {
        String marker = "";
        if (!TableRowBase.forceSerial) {
            marker = expanded ? " +" : " -";
        }
        return "[" + startIndex + ", " + endIndex + "]" + marker + rowValue;
    }

    /**
     * One indent space per level and one line per node; children are written only for expanded
     * nodes.
     */
    void appendTo(final StringBuilder sb, final int depth) {
        int i = 0;
        while (i < depth) {
            sb.append(' ');
            ++i;
            if (TableRowBase.forceSerial) break;
        }
        sb.append(toString());
        sb.append("\n");
        if (expanded || TableRowBase.forceSerial) {
            int index = 0;
            while (index < children.size()) {
                ((TreeRowNode) children.get(index)).appendTo(sb, depth + 1);
                if (TableRowBase.forceSerial) break;
                ++index;
            }
        }
    }

    /**
     * Exposes the shared placeholder so package code can compare a node's children against it by
     * reference.
     */
    static NodeList getEmptyChildren() {
        return EMPTY_CHILDREN;
    }

}
