package worker;

import java.util.UUID;

/** One work request, known by its id. */
public class WorkSpecRef {
    public final UUID id = UUID.randomUUID();
}
