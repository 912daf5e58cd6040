/*
 * Publishes the order list from a successful response, then publishes null after 100 ms to clear
 * it; any other response type fails the cast.
 */
package com.nornefen.isec.ui

import com.nornefen.isec.network.model.ApiResponse
import com.nornefen.isec.network.model.response.OrderResponse
import kotlinx.coroutines.delay

internal class OrderListEmitter(
    private val viewModel: ActivityViewModel,
    private val orderList: ApiResponse<OrderResponse>,
) {
    suspend operator fun invoke() {
        viewModel._orderList.tryEmit((orderList as ApiResponse.Success).data.orderData)
        delay(100)
        viewModel._orderList.tryEmit(null)
    }
}
