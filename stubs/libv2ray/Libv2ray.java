// Stand-in for libv2ray's Libv2ray (the V2Ray core's entry points): no V2Ray core, see V2RayPoint.
package libv2ray;

public final class Libv2ray {
    public static String checkVersionX() {
        return "Lib v0 stand-in, V2Ray stand-in";
    }

    public static V2RayPoint newV2RayPoint(V2RayVPNServiceSupportsSet supportSet, boolean ignored) {
        return new V2RayPoint(supportSet);
    }
}
