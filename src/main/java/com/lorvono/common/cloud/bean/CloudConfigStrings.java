/*
 * Supplies two fixed texts, each built from literal chunks that end in a newline; the class keeps
 * no state, so every instance returns the same values.
 */
package com.lorvono.common.cloud.bean;

public class CloudConfigStrings {

    public String getAltConfig() {
        // The returned text keeps a newline after every chunk, the last included, so readers must
        // accept embedded line breaks; its first eight chunks match those of getDefaultConfig and
        // the rest differ.
        return ("eyJjbG91ZF91cGRhdGVfZGVsYXkiOjM2MDAwMDAsInVwZ3JhZGVfY29uZmlnIjp7ImZvcmNlX3Vw\n" +
                "ZGF0ZSI6ZmFsc2UsInR5cGUiOjAsInRpdGxlIjoiTmV3IFZlcnNpb24iLCJtc2ciOiJUaGlzIHVw\n" +
                "ZGF0ZSBpbmNsdWRlczpcbi0gQnVnIGZpeGVzXG4tIFBlcmZvcm1hbmNlIGltcHJvdmVtZW50cyIs\n" +
                "Imp1bXBfdXJsIjoiaHR0cHM6Ly9wbGF5Lmdvb2dsZS5jb20vc3RvcmUvYXBwcy9kZXRhaWxzP2lk\n" +
                "XHUwMDNkY29tLm1hdGUudnBuIiwidmVyc2lvbl9jb2RlIjoyNTAwOH0sImFkX2NvbmZpZyI6eyJh\n" +
                "ZF9tYXhfY2FjaGVfY291bnQiOjIsImFkX25hdGl2ZV9tYXhfY2FjaGVfY291bnQiOjEsImFkX3No\n" +
                "b3dfbWluX2RlbGF5X3RpbWUiOjEwLCJhZG1vYl9jYWNoZV9hdmFpbGFibGVfdGltZV9tcyI6NTQw\n" +
                "MDAwMCwiY29ubmVjdF9hZF9jbG91ZCI6W3sicGxhdGZvcm1fY2FjaGVfdHlwZSI6MTAwMDAxLCJp\n" +
                "ZCI6MTAwMDAxLCJsb2FkRGVsYXlTZWMiOjAsIm5hbWUiOiJjbGVhbl9pX2hfZmwiLCJzaG93RGVs\n" +
                "YXlNaW4iOjAuMCwidW5pdCI6ImNhLWFwcC1wdWItMzU2MzA3MDE4NDQ2OTI2NC84MTczNjY0OTEy\n" +
                "Iiwid2VpZ2h0IjoxfSx7InBsYXRmb3JtX2NhY2hlX3R5cGUiOjEwMDAwMSwiaWQiOjEwMDAwMSwi\n" +
                "bG9hZERlbGF5U2VjIjowLCJuYW1lIjoiY2xlYW5faV9tX2ZsIiwic2hvd0RlbGF5TWluIjowLjAs\n" +
                "InVuaXQiOiJjYS1hcHAtcHViLTM1NjMwNzAxODQ0NjkyNjQvNjIzOTcyMDQyMSIsIndlaWdodCI6\n" +
                "Mn0seyJwbGF0Zm9ybV9jYWNoZV90eXBlIjoxMDAwMDEsImlkIjoxMDAwMDEsImxvYWREZWxheVNl\n" +
                "YyI6MCwibmFtZSI6ImNsZWFuX2lfbF9mbCIsInNob3dEZWxheU1pbiI6MC4wLCJ1bml0IjoiY2Et\n" +
                "YXBwLXB1Yi0zNTYzMDcwMTg0NDY5MjY0LzQ0NDM5NzE3NjUiLCJ3ZWlnaHQiOjN9XSwiZXh0cmFf\n" +
                "bmF0aXZlX2FkX2Nsb3VkIjpudWxsLCJuYXRpdmVfYWRfY2xvdWQiOlt7InBsYXRmb3JtX2NhY2hl\n" +
                "X3R5cGUiOjEwMDAwMSwiaWQiOjQwMDAwMiwibG9hZERlbGF5U2VjIjowLCJuYW1lIjoiY2xlYW5f\n" +
                "bmF0aXZlX2giLCJzaG93RGVsYXlNaW4iOjAuMCwidW5pdCI6ImNhLWFwcC1wdWItMzU2MzA3MDE4\n" +
                "NDQ2OTI2NC85MDAwMzQyNjQ1Iiwid2VpZ2h0IjoxfSx7InBsYXRmb3JtX2NhY2hlX3R5cGUiOjEw\n" +
                "MDAwMSwiaWQiOjQwMDAwMiwibG9hZERlbGF5U2VjIjowLCJuYW1lIjoiY2xlYW5fbmF0aXZlX20i\n" +
                "LCJzaG93RGVsYXlNaW4iOjAuMCwidW5pdCI6ImNhLWFwcC1wdWItMzU2MzA3MDE4NDQ2OTI2NC81\n" +
                "NTE3NzYwMTg1Iiwid2VpZ2h0IjoyfSx7InBsYXRmb3JtX2NhY2hlX3R5cGUiOjEwMDAwMSwiaWQi\n" +
                "OjQwMDAwMiwibG9hZERlbGF5U2VjIjowLCJuYW1lIjoiY2xlYW5fbmF0aXZlX2wiLCJzaG93RGVs\n" +
                "YXlNaW4iOjAuMCwidW5pdCI6ImNhLWFwcC1wdWItMzU2MzA3MDE4NDQ2OTI2NC80MDA4MTU1ODI5\n" +
                "Iiwid2VpZ2h0IjozfV0sInNwZWNpYWxfYWRfY2xvdWQiOltdLCJzcGVjaWFsX3ZpZGVvX2FkX2Ns\n" +
                "b3VkIjpbXSwidmlkZW9fbWF4X2NhY2hlX2NvdW50IjoyLCJ2aWRlb19hZF9jbG91ZCI6W119fQ==\n");
    }

    public String getDefaultConfig() {
        // Same layout as getAltConfig: literal chunks joined with a trailing newline each,
        // returned unchanged on every call.
        return ("eyJjbG91ZF91cGRhdGVfZGVsYXkiOjM2MDAwMDAsInVwZ3JhZGVfY29uZmlnIjp7ImZvcmNlX3Vw\n" +
                "ZGF0ZSI6ZmFsc2UsInR5cGUiOjAsInRpdGxlIjoiTmV3IFZlcnNpb24iLCJtc2ciOiJUaGlzIHVw\n" +
                "ZGF0ZSBpbmNsdWRlczpcbi0gQnVnIGZpeGVzXG4tIFBlcmZvcm1hbmNlIGltcHJvdmVtZW50cyIs\n" +
                "Imp1bXBfdXJsIjoiaHR0cHM6Ly9wbGF5Lmdvb2dsZS5jb20vc3RvcmUvYXBwcy9kZXRhaWxzP2lk\n" +
                "XHUwMDNkY29tLm1hdGUudnBuIiwidmVyc2lvbl9jb2RlIjoyNTAwOH0sImFkX2NvbmZpZyI6eyJh\n" +
                "ZF9tYXhfY2FjaGVfY291bnQiOjIsImFkX25hdGl2ZV9tYXhfY2FjaGVfY291bnQiOjEsImFkX3No\n" +
                "b3dfbWluX2RlbGF5X3RpbWUiOjEwLCJhZG1vYl9jYWNoZV9hdmFpbGFibGVfdGltZV9tcyI6NTQw\n" +
                "MDAwMCwiY29ubmVjdF9hZF9jbG91ZCI6W3sicGxhdGZvcm1fY2FjaGVfdHlwZSI6MTAwMDAxLCJp\n" +
                "ZCI6MTAwMDAxLCJsb2FkRGVsYXlTZWMiOjAsIm5hbWUiOiJjbGVhbl9pX2giLCJzaG93RGVsYXlN\n" +
                "aW4iOjAuMCwidW5pdCI6ImNhLWFwcC1wdWItMzU2MzA3MDE4NDQ2OTI2NC8yMjU2MDc0NTQ0Iiwi\n" +
                "d2VpZ2h0IjoxfSx7InBsYXRmb3JtX2NhY2hlX3R5cGUiOjEwMDAwMSwiaWQiOjEwMDAwMSwibG9h\n" +
                "ZERlbGF5U2VjIjowLCJuYW1lIjoiY2xlYW5faV9tIiwic2hvd0RlbGF5TWluIjowLjAsInVuaXQi\n" +
                "OiJjYS1hcHAtcHViLTM1NjMwNzAxODQ0NjkyNjQvODYyOTkxMTIwNCIsIndlaWdodCI6Mn0seyJw\n" +
                "bGF0Zm9ybV9jYWNoZV90eXBlIjoxMDAwMDEsImlkIjoxMDAwMDEsImxvYWREZWxheVNlYyI6MCwi\n" +
                "bmFtZSI6ImNsZWFuX2lfbCIsInNob3dEZWxheU1pbiI6MC4wLCJ1bml0IjoiY2EtYXBwLXB1Yi0z\n" +
                "NTYzMDcwMTg0NDY5MjY0LzYwMDM3NDc4NjAiLCJ3ZWlnaHQiOjN9XSwiZXh0cmFfbmF0aXZlX2Fk\n" +
                "X2Nsb3VkIjpudWxsLCJuYXRpdmVfYWRfY2xvdWQiOlt7InBsYXRmb3JtX2NhY2hlX3R5cGUiOjEw\n" +
                "MDAwMSwiaWQiOjQwMDAwMiwibG9hZERlbGF5U2VjIjowLCJuYW1lIjoiY2xlYW5fbmF0aXZlX2gi\n" +
                "LCJzaG93RGVsYXlNaW4iOjAuMCwidW5pdCI6ImNhLWFwcC1wdWItMzU2MzA3MDE4NDQ2OTI2NC85\n" +
                "MDAwMzQyNjQ1Iiwid2VpZ2h0IjoxfSx7InBsYXRmb3JtX2NhY2hlX3R5cGUiOjEwMDAwMSwiaWQi\n" +
                "OjQwMDAwMiwibG9hZERlbGF5U2VjIjowLCJuYW1lIjoiY2xlYW5fbmF0aXZlX20iLCJzaG93RGVs\n" +
                "YXlNaW4iOjAuMCwidW5pdCI6ImNhLWFwcC1wdWItMzU2MzA3MDE4NDQ2OTI2NC81NTE3NzYwMTg1\n" +
                "Iiwid2VpZ2h0IjoyfSx7InBsYXRmb3JtX2NhY2hlX3R5cGUiOjEwMDAwMSwiaWQiOjQwMDAwMiwi\n" +
                "bG9hZERlbGF5U2VjIjowLCJuYW1lIjoiY2xlYW5fbmF0aXZlX2wiLCJzaG93RGVsYXlNaW4iOjAu\n" +
                "MCwidW5pdCI6ImNhLWFwcC1wdWItMzU2MzA3MDE4NDQ2OTI2NC80MDA4MTU1ODI5Iiwid2VpZ2h0\n" +
                "IjozfV0sInNwZWNpYWxfYWRfY2xvdWQiOltdLCJzcGVjaWFsX3ZpZGVvX2FkX2Nsb3VkIjpbXSwi\n" +
                "dmlkZW9fbWF4X2NhY2hlX2NvdW50IjoyLCJ2aWRlb19hZF9jbG91ZCI6W119fQ==\n");
    }
}
