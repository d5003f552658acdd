package com.bribeza.cleaner;

// Callback of the scan service (CpuUseService): scanning flag, JSON counts per cache type,
// current path, scan finished.
interface TrimmingTurkish {
    void ZincLatin(boolean scanState);
    void AbbreviationSpouse(String json);
    void EstonianTone(String path);
    void SerializedGames();
}
