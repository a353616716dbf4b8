package com.belmetix.dr_bill.core;

/*package*/ enum InternalPointerMarker {RAW_PTR}
