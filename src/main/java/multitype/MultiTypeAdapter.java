/*
 * Lets one RecyclerView show items of different classes by mapping each item class to a delegate
 * that creates and binds its rows. Registration appends ItemTypes to the registry and counts them.
 * getItemViewType turns an item into a registry index, and the create, bind and recycle callbacks
 * use that index to reach the same delegate again. A class with several delegates takes a
 * consecutive run of indexes, and its linker picks the offset within that run.
 */
package multitype;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdetro.framework.component.multitype.DelegateNotFoundException;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

/**
 * Adapter whose rows are drawn by the [AdapterDelegate] registered for each item's class; the
 * view type of a row is the index of its delegate in the [TypeRegistry].
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter stores the reference it is given, not a copy.
     */
    private List<Object> items;

    private final TypeRegistry types = new TypeRegistry(8);

    /**
     * Number of registered types; view types 0 to typeCount-1 are registry indexes.
     */
    private int typeCount = 0;

    public MultiTypeAdapter() {
        this(null);
    }

    public MultiTypeAdapter(List<Object> items) {
        // A null list becomes an empty one, so getItemCount is 0 before any items are set.
        this.items = items != null ? items : Collections.emptyList();
    }

    /** The items the adapter shows (a list adapter's differ list). */
    public List<Object> getItems() {
        return getCurrentList();
    }

    /**
     * Replaces the items without notifying; callers notify the change themselves.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    public void setList(List<Object> value) {
        setItems(value);
    }

    public List<Object> getList() {
        return items;
    }

    /**
     * Redraws every row after the list was replaced.
     */
    public void notifyChanged() {
        notifyDataSetChanged();
    }

    /**
     * The list the rows are read from.
     */
    public List<Object> getCurrentList() {
        return items;
    }

    /**
     * Registers one delegate for every item of the class.
     */
    public <T> void register(Class<? extends T> clazz, AdapterDelegate<T, ?> delegate) {
        // The linker always answers 0, so the view type is this type's own index.
        addType(new ItemType<T>(clazz, delegate, (position, item) -> 0));
    }

    /**
     * Starts registering several delegates for one class; a linker then picks one per item.
     */
    public <T> OneToMany<T> register(KClass<T> clazz) {
        return new OneToMany<>(JvmClassMappingKt.getJavaClass(clazz));
    }

    private <T> void addType(ItemType<T> type) {
        // The delegate keeps a reference to this adapter; registering the same delegate in another
        // adapter repoints it there.
        type.getDelegate().adapter = this;
        types.addType(type);
        typeCount++;
    }

    @Override
    public int getItemCount() {
        return getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getCurrentList().get(position);
        Class<?> clazz = item.getClass();
        int first = -1;
        // Exact class first, in registration order; for a class registered once through OneToMany,
        // this finds the first index of its run.
        for (int i = 0; i < typeCount; i++) {
            if (types.getType(i).getItemClass() == clazz) {
                first = i;
                break;
            }
        }
        // A class registered for none of the items falls back to a registered superclass.
        if (first == -1) {
            for (int i = 0; i < typeCount; i++) {
                if (types.getType(i).getItemClass().isAssignableFrom(clazz)) {
                    first = i;
                    break;
                }
            }
        }
        if (first == -1) {
            throw new DelegateNotFoundException(clazz);
        }
        ItemType<Object> type = types.getType(first);
        // Adds the linker's offset. With one single type at 0 and a OneToMany of two delegates at
        // 1 and 2, a linker answer of 1 gives view type 2.
        return first + type.getLinker().indexOf(position, item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the registry index from getItemViewType, so the delegate chosen there
        // creates the holder.
        return delegateOf(viewType).createViewHolder(parent.getContext(), parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The delegate is chosen by the holder's own view type, not recomputed from the item.
        delegateOf(holder.getItemViewType()).bindWithPayloads(holder, getCurrentList().get(position), payloads);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        delegateOf(holder.getItemViewType()).onViewRecycled(holder);
    }

    @SuppressWarnings("unchecked")
    private AdapterDelegate<Object, RecyclerView.ViewHolder> delegateOf(int viewType) {
        return (AdapterDelegate<Object, RecyclerView.ViewHolder>) types.getType(viewType).getDelegate();
    }

    public final class OneToMany<T> {

        private final Class<? extends T> clazz;

        private AdapterDelegate<T, ?>[] delegates;

        OneToMany(Class<? extends T> clazz) {
            this.clazz = clazz;
        }

        @SafeVarargs
        public final OneToMany<T> to(AdapterDelegate<T, ?>... delegates) {
            this.delegates = delegates;
            return this;
        }

        /**
         * The selector returns the KClass of the delegate to draw the item with.
         */
        public void withKotlinClassLinker(Function2<Integer, T, ?> selector) {
            // All delegates share one linker, which turns the selector's KClass into a Java class.
            // to must be called first, since delegates is null until then.
            DelegateLinker<T> linker = new DelegateLinker<>(
                (position, item) -> JvmClassMappingKt.getJavaClass((KClass<?>) selector.invoke(position, item)),
                delegates
            );
            // Types are added in array order, so the run's indexes follow the order given to to.
            for (AdapterDelegate<T, ?> delegate : delegates) {
                addType(new ItemType<T>(clazz, delegate, linker));
            }
        }
    }
}
