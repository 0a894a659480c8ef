// Stand-in for the crash reporter's stack-trace trimming strategy: keeps at most maxDepth frames.
package crash;

import java.util.Arrays;

public class StackTraceFilter {
    public final int maxDepth;

    public StackTraceFilter(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public StackTraceElement[] filter(StackTraceElement[] frames) {
        return frames.length <= maxDepth ? frames : Arrays.copyOf(frames, maxDepth);
    }
}
