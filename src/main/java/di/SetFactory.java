/*
 * Builds an unmodifiable set from two lists of providers: some supply single elements and others
 * supply whole collections. Builder collects individual providers, and build hands both of its
 * lists to the constructor. Each call to get asks every provider again and returns a new set.
 */
package di;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class SetFactory<T> implements Factory<Set<T>> {
    /**
     * Returns the same empty, immutable set on every call.
     */
    public static final Factory<Set<Object>> EMPTY_FACTORY = InstanceFactoryBuilder.of(Collections.<Object>emptySet());

    public final List<Provider2<T>> individualProviders;
    public final List<Provider2<Collection<T>>> collectionProviders;

    public SetFactory(List<Provider2<T>> individualProviders,
                       List<Provider2<Collection<T>>> collectionProviders) {
        this.individualProviders = individualProviders;
        this.collectionProviders = collectionProviders;
    }

    @Override
    public Set<T> get() {
        // Collection providers are called first, once each, and their results are kept. Their
        // sizes add to the count of individual providers to size the set before anything is
        // inserted. Example: 2 individual providers plus collections of size 3 and 0 give 5.
        // Duplicates leave the final set smaller than this count.
        int size = individualProviders.size();
        List<Collection<T>> providedCollections = new ArrayList<Collection<T>>(collectionProviders.size());
        for (Provider2<Collection<T>> provider : collectionProviders) {
            Collection<T> providedCollection = provider.get();
            size += providedCollection.size();
            providedCollections.add(providedCollection);
        }

        Set<T> result = CollectionBuilders.newHashSet(size);
        for (Provider2<T> provider: individualProviders) {
            // A null from any provider, or inside any collection, throws NullPointerException and
            // no set is returned.
            T provided = Preconditions2.checkInstance(provider.get());
            result.add(Preconditions2.checkInstance(provided));
        }
        for (Collection<T> providedCollection : providedCollections) {
            for (T t : providedCollection) {
                result.add(Preconditions2.checkInstance(t));
            }
        }
        // The HashSet is wrapped read-only, so callers cannot add or remove elements.
        return Collections.unmodifiableSet(result);
    }

    public static <T> Builder<T> builder(int individualProviderSize, int collectionProviderSize) {
        return new Builder<T>(individualProviderSize, collectionProviderSize);
    }

    public static final class Builder<T> {

        public final List<Provider2<T>> individualProviders;
        public final List<Provider2<Collection<T>>> collectionProviders;

        public Builder(int individualProviderSize, int collectionProviderSize) {
            individualProviders = CollectionBuilders.newArrayList(individualProviderSize);
            collectionProviders = CollectionBuilders.newArrayList(collectionProviderSize);
        }

        @SuppressWarnings("unchecked")
        public Builder<T> add(Provider2<? extends T> provider) {
            // SetFactory only reads these providers through get and adds the results to a Set<T>,
            // so the widened type is used only to obtain values.
            individualProviders.add((Provider2<T>) provider);
            return this;
        }

        public SetFactory<T> build() {
            // The lists are handed over by reference, so providers added to this Builder after
            // build also appear in the built factory.
            return new SetFactory<T>(individualProviders, collectionProviders);
        }
    }
}
