/*
 * Groups a list of work specs under a ConfigStore and keeps their ids as strings. The constructor
 * fills ids and allIds in list order. hasCycles adds ids to a visited set that the caller owns,
 * checks them against the prerequisite ids, and takes them out again only when it returns false.
 */
package work;

import worker.Logger;
import worker.WorkSpecRef;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * A continuation object
 */
public final class ContinuationImpl extends core.BaseContinuation {
    // 延续实现
    public static final String TAG = Logger.tagOf("WorkContinuationImpl");
    //工作管理器
    public final ConfigStore workManager;
    //工作列表
    public final List<WorkSpecRef> work;
    // 获取的ID
    public final ArrayList<String> ids;
    // 所有的id
    public final ArrayList<String> allIds;
    // 排队
    public boolean enqueued;

    public ContinuationImpl(ConfigStore configStore, List<WorkSpecRef> list) {
        super(0);
        this.workManager = configStore;
        work = list;
        ids = new ArrayList<>(list.size()); // init
        allIds = new ArrayList<>();

        // Each spec's id is converted once and added to both lists, so ids and allIds start out
        // equal and in list order.
        for (int i = 0; i < list.size(); i++) {
            String str = list.get(i).id.toString();
            ids.add(str); // 保存id
            allIds.add(str);
        }
    }

    public static HashSet<String> prerequisiteIds(ContinuationImpl continuation) {
        HashSet<String> ids = new HashSet<>();
        return ids;
    }

    public static boolean hasCycles(ContinuationImpl continuation, HashSet<String> visited) {
        visited.addAll(continuation.ids);
        HashSet<String> prerequisiteIds = prerequisiteIds(continuation);
        for (String id : visited) {
            if (prerequisiteIds.contains(id)) {
                return true;
            }
        }
        // Also drops any of these ids that the caller had already put in visited; a true return
        // skips this and leaves them in.
        visited.removeAll(continuation.ids);
        return false;
    }
}
