/*
 * Receives junk selection events, either for one JunkData item or for selecting or cancelling a
 * whole JunkDataType group.
 */
package com.tools.filerecovery.interfaces

import com.tools.filerecovery.model.JunkData
import com.tools.filerecovery.model.JunkDataType

interface OnClickEventJunk {

    fun onSelectJunk(itemJunk: JunkData)
    fun onSelectAllJunk(junkGroup: JunkDataType)
    fun onCancelAllJunk(junkGroup: JunkDataType)
}
