// Replaces DelegationAdapter's AdapterDelegate (com.kevin.delegationadapter, JitPack, not served by
// Maven Central): builds and binds the rows of one item class, the T its subclass names.
package com.kevin.delegationadapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class AdapterDelegate<T, VH extends RecyclerView.ViewHolder> {

    @NonNull
    public abstract VH onCreateViewHolder(@NonNull ViewGroup parent);

    /** Subclasses that call this get taps on the row reported to onClick. */
    public void onBindViewHolder(@NonNull VH holder, int position, T item) {
        holder.itemView.setOnClickListener(v -> onClick(v, item));
    }

    public void onClick(@NonNull View view, T item) {
    }

    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    }

    /** Columns a row takes in a grid: all of them unless the delegate says otherwise. */
    public int getSpanSize(int spanCount) {
        return spanCount;
    }

    /** The item class this delegate binds: the first type argument its subclass gives. */
    public Class<?> getItemClass() {
        Class<?> c = getClass();
        while (c.getSuperclass() != AdapterDelegate.class) c = c.getSuperclass();
        Type t = ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        return (Class<?>) (t instanceof ParameterizedType ? ((ParameterizedType) t).getRawType() : t);
    }
}
