/*
 * Immutable holder for two values whose equality and hash depend on both components. Null
 * components are allowed, so pairs can serve as map keys or set elements.
 */
package app.util2;

public final class Pair<A, B> {

    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Compares exact classes rather than using instanceof; since Pair is final, this only
        // rejects objects of other types.
        if (Pair.class != obj.getClass()) return false;
        Pair other = (Pair) obj;
        if (this.first == null) {
            if (other.first != null) return false;
        } else if (!this.first.equals(other.first)) return false;
        if (this.second == null) {
            if (other.second != null) return false;
        } else if (!this.second.equals(other.second)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int hash = 1;
        // Uses a 31-based combination: a first value hashing to 2 and a second hashing to 3 give
        // 31*(31*1+2)+3 = 1026, and a null component contributes 0.
        hash = prime * hash + (this.first == null ? 0 : this.first.hashCode());
        hash = prime * hash + (this.second == null ? 0 : this.second.hashCode());
        return hash;
    }
}
