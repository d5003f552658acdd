package com.bribeza.cleaner;

import com.bribeza.cleaner.TrimmingTurkish;

// Scan service of CpuUseService, per ScanMode name: register/unregister a callback, rescan, stop.
interface RequestProcess {
    void TryNotifies(String mode, TrimmingTurkish callback);
    void BadStrings(String mode, TrimmingTurkish callback);
    void DegreesSmaller(String mode);
    void AmharicMapping(String mode);
}
