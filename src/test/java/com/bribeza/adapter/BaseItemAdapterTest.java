/*
 * Checks that a binder registered with a MultiTypeAdapter edits that adapter's item list. Adding
 * at an index inside the list inserts there, items can be appended or removed by value, and
 * out-of-range indexes are skipped without error.
 */
package com.bribeza.adapter;

import static org.junit.Assert.assertEquals;
import android.app.Application;
import org.robolectric.annotation.Config;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseItemAdapterTest {

    /**
     * A minimal binder for String items: its holder wraps a bare View and binding does nothing, so
     * only the list edits are under test.
     */
    static class TextBinder extends BaseItemAdapter<String, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, String item) {
        }
    }

    @Test
    public void binderEditsTheListOfItsAdapterAndIgnoresBadIndexes() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        TextBinder binder = new TextBinder();
        adapter.register(String.class, binder);
        adapter.setItems(new ArrayList<>(List.of("a", "c")));

        // Trace: a,c becomes a,b,c; index 9 is past the end and skipped; d is appended; a is
        // removed; index 7 is skipped, leaving b,c,d.
        binder.add(1, "b");
        binder.add(9, "x");
        binder.addAll(List.of("d"));
        binder.remove("a");
        binder.remove(7);

        assertEquals(List.of("b", "c", "d"), adapter.getItems());
    }
}
