package app.db;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.sqlite.DbHelper;
import app.tasks3.TaskDispatcher;

@RunWith(RobolectricTestRunner.class)
public class InvalidationTrackerTest {
    @Test
    public void refreshTellsEachObserverTheChangedTables() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("INSERT INTO room_table_modification_log VALUES (3, 1), (4, 0)");
        RoomDatabase room = new RoomDatabase();
        room.helper = new DbHelper(db);
        InvalidationTracker tracker = new InvalidationTracker();
        tracker.database = room;
        List<Set> seen = new ArrayList<>();
        tracker.observers.put("first", (Observer) seen::add);
        tracker.observers.put("second", (Observer) seen::add);
        tracker.pending.set(true);
        new TaskDispatcher(tracker, 9).run();
        assertEquals(List.of(Set.of(3), Set.of(3)), seen);
    }
}
