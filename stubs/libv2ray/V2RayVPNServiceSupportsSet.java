// Stand-in for libv2ray's V2RayVPNServiceSupportsSet (the V2Ray core's callbacks into the app).
package libv2ray;

public interface V2RayVPNServiceSupportsSet {
    long onEmitStatus(long level, String status);

    long prepare();

    boolean protect(long fd);

    long setup(String parameters);

    long shutdown();
}
